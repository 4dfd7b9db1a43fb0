// Minecraft stand-in, see stubs/README.md.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Shows the integrated server's overworld: its entities, blocks, time, difficulty and random source. */
public class ClientLevel extends Level {
	private final ServerLevel overworld;

	public ClientLevel(ServerLevel overworld) {
		// Shares the server's lists, unlike Minecraft's separately synced client level.
		super(true, overworld.random, overworld.entities, overworld.blocks());
		this.overworld = overworld;
	}

	@Override public long getDayTime() { return overworld.getDayTime(); }
	@Override public Difficulty getDifficulty() { return overworld.getDifficulty(); }
	@Override public List<? extends Player> players() { return overworld.players(); }
}
