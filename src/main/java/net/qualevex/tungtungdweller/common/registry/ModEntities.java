/*
 * Declares a creature type and a monster type in a deferred registry under the "tungtung"
 * namespace, and supplies each one's attribute set when Forge fires the attribute creation event
 * on the mod bus. The types are built lazily through register, so SAHUR.get() and DWELLER.get()
 * only resolve after registration, which the attribute handler depends on.
 */
package net.qualevex.tungtungdweller.common.registry;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.common.entities.SahurEntity;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"tungtung");

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		// The builder is held and only built inside the supplier, with the registry name as its
		// id, so one name serves both to register and to build the type.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

    /**
     * Tracked to 64 blocks, sends position updates every 3 ticks, fire-immune, and client copies
     * use the one-argument constructor; the hitbox is 0.5 wide by 2.1 tall.
     */
    public static final RegistryObject<EntityType<SahurEntity>> SAHUR = register("sahur",
			EntityType.Builder.<SahurEntity>of((type, world) -> new SahurEntity(type, world), MobCategory.CREATURE)
					.setShouldReceiveVelocityUpdates(true).clientTrackingRange(64).updateInterval(3)
					.setCustomClientFactory((type, world) -> new SahurEntity(world)).sized(0.5f, 2.1f).fireImmune());
	/**
	 * Same settings as SAHUR except the MONSTER category and a 1.1 by 4.0 hitbox.
	 */
	public static final RegistryObject<EntityType<DwellerEntity>> DWELLER = register("dweller",
			EntityType.Builder.<DwellerEntity>of((type, world) -> new DwellerEntity(type, world), MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).clientTrackingRange(64).updateInterval(3)
					.setCustomClientFactory((type, world) -> new DwellerEntity(world)).sized(1.1f, 4.0f).fireImmune());

    @SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(ModEntities.SAHUR.get(), SahurEntity.createAttributes().build());
		event.put(ModEntities.DWELLER.get(), DwellerEntity.createAttributes().build());
	}
}
