// Minecraft stand-in, see stubs/README.md.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;

public class CommandSourceStack {
	private final CommandSource source;

	public CommandSourceStack(CommandSource source) {
		this.source = source;
	}

	public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
		source.sendSystemMessage(message.get());
		// Only logs, where Minecraft sends the message to operators.
		if (allowLogging) Main.log("broadcast to operators: " + message.get().getString());
	}
}
