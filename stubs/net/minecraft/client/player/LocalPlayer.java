// Minecraft stand-in, see stubs/README.md.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

/** The client's view of the server player: its position, health and held items, synced each client tick. */
public class LocalPlayer extends Player {
	private final ServerPlayer server;

	public LocalPlayer(ClientLevel level, ServerPlayer server) {
		super(level);
		this.server = server;
		sync();
	}

	/**
	 * Copies straight from the server player; Minecraft syncs the client player through packets.
	 */
	public void sync() {
		setPos(server.getX(), server.getY(), server.getZ());
		setHealth(server.getHealth());
		setItemInHand(InteractionHand.MAIN_HAND, server.getMainHandItem());
		setItemInHand(InteractionHand.OFF_HAND, server.getOffhandItem());
	}

	public boolean isViewOf(ServerPlayer player) {
		return server == player;
	}

	@Override public boolean isCreative() { return server.isCreative(); }
	@Override public boolean isSpectator() { return server.isSpectator(); }
}
