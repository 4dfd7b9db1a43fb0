// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final String id;
	private final boolean solid;
	/**
	 * Each block has one shared state, with none of Minecraft's block properties or variant
	 * states.
	 */
	private final BlockState state = new BlockState(this);

	public Block(String id, boolean solid) {
		this.id = id;
		this.solid = solid;
	}

	public BlockState defaultBlockState() {
		return state;
	}

	public boolean isSolid() {
		return solid;
	}

	@Override
	public String toString() {
		return id;
	}
}
