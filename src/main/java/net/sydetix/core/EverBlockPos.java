package net.sydetix.core;

import net.minecraft.core.BlockPos;

public class EverBlockPos {

    /**
     * The block containing the offset point, so fractional offsets round down like positions do.
     */
    public static BlockPos offset(BlockPos pos, double dx, double dy, double dz) {
        // Example: x 3 with dx -0.5 gives 2.5, so block 2; with dx 0.5 it stays block 3.
        return BlockPos.containing(pos.getX() + dx, pos.getY() + dy, pos.getZ() + dz);
    }
}
