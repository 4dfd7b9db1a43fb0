package net.sydetix.world.level;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * SavedData read and written through plain read and write methods; the data is created by the
 * supplier and then filled from what the level saved.
 */
public abstract class EverSavedData extends SavedData {

    public static <T extends EverSavedData> T get(ServerLevel level, String name, Supplier<T> supplier) {
        // Read from disk or created once per name and level; after that the storage returns the
        // same instance.
        return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(supplier, (tag, registries) -> {
            T data = supplier.get();
            data.read(tag);
            return data;
        }, null), name);
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        // Runs only after setDirty; subclasses must mark changes, or nothing is written.
        return this.write(tag);
    }

    protected abstract CompoundTag write(CompoundTag tag);

    protected abstract void read(CompoundTag tag);
}
