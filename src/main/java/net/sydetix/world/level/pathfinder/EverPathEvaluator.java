/*
 * Exposes WalkNodeEvaluator's static lookup, which gives the walking path type a mob would find at
 * a block position without building a node evaluator.
 */
package net.sydetix.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;

public class EverPathEvaluator {

    public static PathType getStaticType(Mob mob, BlockPos pos) {
        return WalkNodeEvaluator.getPathTypeStatic(mob, pos);
    }
    
}
