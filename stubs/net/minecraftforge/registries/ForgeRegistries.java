// Forge stand-in, see stubs/README.md.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();

	static {
		// Only the player is preloaded here, while Forge's registry holds every vanilla entity
		// type.
		ENTITY_TYPES.register(ResourceLocation.fromNamespaceAndPath("minecraft", "player"), EntityType.PLAYER);
	}
}
