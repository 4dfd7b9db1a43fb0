// Minecraft stand-in, see stubs/README.md.
package net.minecraft.server.level;

import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player implements CommandSource {
	private GameType gameMode = GameType.SURVIVAL;

	public ServerPlayer(ServerLevel level) {
		super(level);
	}

	/**
	 * Returns true even when the mode is unchanged; Minecraft returns false if the player already
	 * has that mode.
	 */
	public boolean setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
		return true;
	}

	@Override public boolean isCreative() { return gameMode == GameType.CREATIVE; }
	@Override public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this);
	}

	@Override
	public void sendSystemMessage(Component message) {
		Main.log(this + " sees message: " + message.getString());
	}
}
