// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** A level's saved data, read from and written to the save (a map of name to tag). */
public class DimensionDataStorage {
	private final Map<String, CompoundTag> save;
	private final Map<String, SavedData> cache = new HashMap<>();

	public DimensionDataStorage(Map<String, CompoundTag> save) {
		this.save = save;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		// Registries are passed as null in this stub, unlike Minecraft, which supplies a registry
		// lookup.
		return (T) cache.computeIfAbsent(name, key -> save.containsKey(key)
				? factory.deserializer().apply(save.get(key), null) : factory.constructor().get());
	}

	public void save() {
		cache.forEach((name, data) -> {
			if (data.isDirty()) {
				save.put(name, data.save(new CompoundTag(), null));
				data.setDirty(false);
			}
		});
	}
}
