/*
 * Sends command feedback through a supplier, passing false so the message is not broadcast to
 * operators.
 */
package net.sydetix.utils;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class CommandSourceHelpers {
    
    public static void sendSuccess(CommandSourceStack source, Component component) {
        source.sendSuccess(() -> component, false);
    }


}
