package net.sydetix.world.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * PathfinderMob base whose synched data is declared through define, without the builder the game
 * passes around.
 */
public abstract class EverEntity extends PathfinderMob {

    /**
     * Only set while the entity defines its synched data, which happens inside the constructor.
     */
    private SynchedEntityData.Builder builder;

    /**
     * defineEverSynchedData runs inside this super call, before subclass field initializers, so it
     * must not read them.
     */
    protected EverEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // The base data is defined first, and subclass entries come after it.
        super.defineSynchedData(builder);
        this.builder = builder;
        this.defineEverSynchedData();
        // Cleared afterwards, so define called at any later time hits a null builder and throws.
        this.builder = null;
    }

    protected abstract void defineEverSynchedData();

    /**
     * Only valid while defineEverSynchedData is running.
     */
    protected <T> void define(EntityDataAccessor<T> accessor, T value) {
        this.builder.define(accessor, value);
    }

    public Level everLevel() {
        return this.level();
    }

    /**
     * Drops the experience of a death with no killer to credit.
     */
    protected void everDropExperience() {
        this.dropExperience(null);
    }
}
