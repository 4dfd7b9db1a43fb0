// Minecraft stand-in, see stubs/README.md.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final DimensionDataStorage dataStorage;
	private long dayTime;

	public ServerLevel(MinecraftServer server, RandomSource random) {
		super(false, random, new ArrayList<>(), new HashMap<>());
		this.server = server;
		this.dataStorage = new DimensionDataStorage(server.save);
	}

	public DimensionDataStorage getDataStorage() { return dataStorage; }
	@Override public long getDayTime() { return dayTime; }
	public void setDayTime(long dayTime) { this.dayTime = dayTime; }
	@Override public Difficulty getDifficulty() { return server.getDifficulty(); }
	@Override public List<ServerPlayer> players() { return players; }

	public ServerPlayer getRandomPlayer() {
		// Picks among all players; Minecraft picks only living ones.
		return players.isEmpty() ? null : players.get(random.nextInt(players.size()));
	}

	/**
	 * Always adds and returns true; Minecraft refuses an entity whose UUID is already present and
	 * returns false.
	 */
	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		Main.log("added " + entity + " at " + entity.position());
		return true;
	}

	public void addNewPlayer(ServerPlayer player) {
		players.add(player);
		entities.add(player);
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft != null && minecraft.player == null) minecraft.player = new LocalPlayer(minecraft.level, player);
	}

	public Entity getEntity(UUID uuid) {
		return entities.stream().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null);
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> List<? extends T> getEntities(EntityType<T> type, Predicate<? super T> filter) {
		return entities.stream().filter(e -> e.getType() == type && filter.test((T) e)).map(e -> (T) e).toList();
	}

	public void tick() {
		dayTime++;
		for (Entity entity : List.copyOf(entities)) {
			if (!entity.isRemoved()) entity.tick();
		}
	}
}
