// Minecraft stand-in, see stubs/README.md.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
	private final Map<String, Object> tags = new HashMap<>();

	public void putUUID(String key, UUID value) {
		tags.put(key, value);
	}

	public UUID getUUID(String key) {
		return (UUID) tags.get(key);
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}
}
