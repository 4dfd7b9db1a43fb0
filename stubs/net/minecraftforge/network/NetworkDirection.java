// Forge stand-in, see stubs/README.md.
package net.minecraftforge.network;

public enum NetworkDirection {
	PLAY_TO_CLIENT, PLAY_TO_SERVER
}
