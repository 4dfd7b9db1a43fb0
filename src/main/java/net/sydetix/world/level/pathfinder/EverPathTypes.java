package net.sydetix.world.level.pathfinder;

import java.util.function.Supplier;

import net.minecraft.world.level.pathfinder.PathType;

/**
 * Path types by a name that stays the same when the game renames them.
 */
public enum EverPathTypes implements Supplier<PathType> {
    /**
     * Each constant wraps one game path type, and get() hands back that type unchanged.
     */
    WATER(PathType.WATER);

    private final PathType type;

    EverPathTypes(PathType type) {
        this.type = type;
    }

    @Override
    public PathType get() {
        return this.type;
    }
}
