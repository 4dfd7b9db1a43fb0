// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.level;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/**
 * A flat world: stone below y 64, air above, unless a block was set. The client's level shares the
 * server's entities and blocks.
 */
public abstract class Level {
	public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(
			ResourceLocation.fromNamespaceAndPath("minecraft", "dimension"), ResourceLocation.fromNamespaceAndPath("minecraft", "overworld"));
	public static final int GROUND = 64;
	public final boolean isClientSide;
	public final RandomSource random;
	public final List<Entity> entities;
	protected final Map<BlockPos, BlockState> blocks;

	protected Level(boolean isClientSide, RandomSource random, List<Entity> entities, Map<BlockPos, BlockState> blocks) {
		this.isClientSide = isClientSide;
		this.random = random;
		this.entities = entities;
		this.blocks = blocks;
	}

	public abstract long getDayTime();

	public abstract Difficulty getDifficulty();

	public abstract List<? extends Player> players();

	public Map<BlockPos, BlockState> blocks() {
		return blocks;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	public ResourceKey<Level> dimension() {
		return OVERWORLD;
	}

	public BlockState getBlockState(BlockPos pos) {
		BlockState state = blocks.get(pos);
		if (state != null) return state;
		return (pos.getY() < GROUND ? Blocks.STONE : Blocks.AIR).defaultBlockState();
	}

	/**
	 * Ignores flags and always reports a change, while Minecraft returns false when nothing
	 * changes or the position is outside the world.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos.immutable(), state);
		return true;
	}

	/**
	 * Ignores dropBlock and never drops items.
	 */
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		BlockState state = getBlockState(pos);
		if (state.isAir()) return false;
		setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
		Main.log("block " + state.getBlock() + " broken at " + pos);
		return true;
	}

	/**
	 * Every position counts as loaded here.
	 */
	public boolean hasChunkAt(BlockPos pos) {
		return true;
	}

	public int getHeight(Heightmap.Types type, int x, int z) {
		int top = blocks.keySet().stream().mapToInt(BlockPos::getY).max().orElse(GROUND);
		for (int y = Math.max(top, GROUND); y >= -64; y--) {
			if (!getBlockState(new BlockPos(x, y, z)).isAir()) return y + 1;
		}
		return -64;
	}

	/**
	 * Only sky light is modelled, full at or above the surface height and zero below, and block
	 * light is always zero, unlike Minecraft's light engine.
	 */
	public int getBrightness(LightLayer layer, BlockPos pos) {
		return layer == LightLayer.SKY && pos.getY() >= getHeight(Heightmap.Types.WORLD_SURFACE, pos.getX(), pos.getZ()) ? 15 : 0;
	}

	public boolean collides(AABB box) {
		for (int x = (int) Math.floor(box.minX); x < box.maxX; x++)
			for (int y = (int) Math.floor(box.minY); y < box.maxY; y++)
				for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++)
					if (getBlockState(new BlockPos(x, y, z)).getBlock().isSolid()) return true;
		return false;
	}

	public Entity getEntity(int id) {
		return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null);
	}

	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
		return entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound.getLocation(), source, volume, pitch, random,
				false, 0, SimpleSoundInstance.Attenuation.LINEAR, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, false));
	}
}
