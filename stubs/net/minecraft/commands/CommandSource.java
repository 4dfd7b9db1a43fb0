// Minecraft stand-in, see stubs/README.md.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {

	void sendSystemMessage(Component message);
}
