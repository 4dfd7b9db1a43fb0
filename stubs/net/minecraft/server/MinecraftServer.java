// Minecraft stand-in, see stubs/README.md.
package net.minecraft.server;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

/** The integrated server with its overworld; save holds what the overworld's saved data wrote. */
public class MinecraftServer {
	public final Map<String, CompoundTag> save;
	private final ServerLevel overworld;
	private Difficulty difficulty = Difficulty.NORMAL;
	private int tickCount;

	public MinecraftServer(Map<String, CompoundTag> save, RandomSource random) {
		this.save = save;
		this.overworld = new ServerLevel(this, random);
		ServerLifecycleHooks.handleServerAboutToStart(this);
	}

	public ServerLevel overworld() { return overworld; }
	public Difficulty getDifficulty() { return difficulty; }
	public int getTickCount() { return tickCount; }

	/**
	 * Sets it even when not forced; Minecraft skips the change if forced is false and the world's
	 * difficulty is locked.
	 */
	public void setDifficulty(Difficulty difficulty, boolean forced) {
		this.difficulty = difficulty;
	}

	public void tick() {
		tickCount++;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, overworld));
		overworld.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, overworld));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public void saveEverything() {
		overworld.getDataStorage().save();
	}
}
