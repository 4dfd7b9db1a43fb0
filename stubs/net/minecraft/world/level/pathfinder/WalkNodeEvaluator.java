// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WalkNodeEvaluator {

	/**
	 * Sorts positions into just four types, unlike Minecraft's far finer rules.
	 */
	public static PathType getPathTypeStatic(Mob mob, BlockPos pos) {
		Level level = mob.level();
		BlockState state = level.getBlockState(pos);
		if (state.getBlock() == Blocks.WATER) return PathType.WATER;
		if (!state.isAir()) return PathType.BLOCKED;
		return level.getBlockState(pos.below()).getBlock().isSolid() ? PathType.WALKABLE : PathType.OPEN;
	}
}
