/*
 * Returns the level that the given entity currently belongs to.
 */
package net.sydetix.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EverLevel {

    public static Level get(Entity entity) {
        return entity.level();
    }
}
