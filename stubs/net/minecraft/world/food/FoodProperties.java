// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.food;

public class FoodProperties {
}
