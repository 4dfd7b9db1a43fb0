// Minecraft stand-in, see stubs/README.md.
package net.minecraft.network.chat;

public interface Component {

	String getString();

	static Component literal(String text) {
		return () -> text;
	}
}
