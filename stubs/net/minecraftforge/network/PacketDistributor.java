// Forge stand-in, see stubs/README.md.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

	public PacketTarget with(T player) {
		return new PacketTarget((ServerPlayer) player);
	}

	public PacketTarget noArg() {
		return new PacketTarget(null);
	}

	public record PacketTarget(ServerPlayer player) {
		/**
		 * Only the in-process client can be reached, unlike Forge, which sends over each player's
		 * connection.
		 */
		boolean reachesClient() {
			Minecraft client = Minecraft.getInstance();
			return client != null && client.player != null && (player == null || client.player.isViewOf(player));
		}
	}
}
