// Minecraft stand-in, see stubs/README.md.
package net.minecraft.world.item.component;

/** Only the attack damage that the item adds to its holder's. */
public record ItemAttributeModifiers(double attackDamage) {
	public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(0);
}
