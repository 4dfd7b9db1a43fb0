// Minecraft stand-in, see stubs/README.md.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Starts the game with the mod: a flat overworld with one survival player, run for the ticks and
 * from the day time given (default 3000 ticks from 14000), one frame a tick.
 */
public class Main {
	public static final List<String> LOG = new ArrayList<>();

	public static void main(String[] args) {
		// Unlike Minecraft's launcher, which parses named options, the arguments are positional:
		// tick count, then day time; a non-number throws NumberFormatException.
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 3000;
		long dayTime = args.length > 1 ? Long.parseLong(args[1]) : 14000;
		MinecraftServer server = boot(new HashMap<>(), RandomSource.create());
		server.overworld().setDayTime(dayTime);
		ServerPlayer player = new ServerPlayer(server.overworld());
		player.setPos(0.5, Level.GROUND, 0.5);
		server.overworld().addNewPlayer(player);
		log("running " + ticks + " ticks from day time " + dayTime);
		run(server, ticks);
	}

	public static MinecraftServer boot(Map<String, CompoundTag> save, RandomSource random) {
		ModLoader.load();
		MinecraftServer server = new MinecraftServer(save, random);
		new Minecraft(server);
		return server;
	}

	public static void run(MinecraftServer server, int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
			Minecraft.getInstance().tick();
			Minecraft.getInstance().render();
		}
	}

	public static void log(String line) {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		String text = "[" + (server == null ? 0 : server.getTickCount()) + "] " + line;
		LOG.add(text);
		System.out.println(text);
	}
}
