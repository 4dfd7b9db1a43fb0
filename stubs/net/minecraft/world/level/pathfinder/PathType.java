// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.level.pathfinder;

public enum PathType {
	BLOCKED, OPEN, WALKABLE, WATER
}
