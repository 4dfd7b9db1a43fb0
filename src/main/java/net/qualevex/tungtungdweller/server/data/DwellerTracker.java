package net.qualevex.tungtungdweller.server.data;

import java.util.UUID;

import net.sydetix.world.level.EverSavedData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;

public class DwellerTracker extends EverSavedData {

    /**
     * Key under which this data is saved with the level; changing it loses the stored dweller.
     */
    private static final String DATA_NAME = "dweller_entity_tracker";

    /**
     * Tracks at most one entity of its type per level; registering another overwrites the previous
     * UUID.
     */
    private UUID activeDwellerUUID = null;

    public static DwellerTracker get(ServerLevel level) {
        return EverSavedData.get(level, DATA_NAME, DwellerTracker::new);
    }

    /**
     * Each entity type keeps its own slot, named after the type, so a Sahur and a Dweller never
     * take each other's; the Dweller's name is DATA_NAME, so its stored UUID stays.
     */
    public static DwellerTracker get(ServerLevel level, EntityType<?> type) {
        return EverSavedData.get(level, type.builtInRegistryHolder().key().location().getPath() + "_entity_tracker", DwellerTracker::new);
    }

    public void registerEntity(UUID uuid) {
        // Null is ignored so a null can't silently clear the tracked dweller.
        if (uuid == null) return;
        activeDwellerUUID = uuid;
        setDirty();
    }

    public void clearEntity(UUID uuid) {
        // Clears only if the UUID matches, so a stale entity can't unregister a newer one.
        if (activeDwellerUUID != null && activeDwellerUUID.equals(uuid)) {
            clearEntity();
        }
    }

    public void clearEntity() {
        activeDwellerUUID = null;
        setDirty();
    }

    public UUID getActiveDwellerUUID() {
        return activeDwellerUUID;
    }

    public boolean hasActiveDweller() {
        return activeDwellerUUID != null;
    }

    @Override
    protected CompoundTag write(CompoundTag tag) {
        // Nothing is written when empty, and read then leaves the field null.
        if (activeDwellerUUID != null) {
            tag.putUUID("active_dweller", activeDwellerUUID);
        }
        return tag;
    }

    @Override
    protected void read(CompoundTag tag) {
        if (tag.contains("active_dweller")) {
            activeDwellerUUID = tag.getUUID("active_dweller");
        }
    }

}
