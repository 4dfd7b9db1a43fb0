/*
 * Holds the deferred registry for three items in the "tungtung" namespace; each supplier creates a
 * new item instance only when Forge runs registration, so get() on these RegistryObject fields is
 * not valid before then.
 */
package net.qualevex.tungtungdweller.common.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.qualevex.tungtungdweller.common.items.BaseballBatItem;
import net.qualevex.tungtungdweller.common.items.NailItem;
import net.qualevex.tungtungdweller.common.items.SpikedBaseballBatItem;

public class ModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "tungtung");
    public static final RegistryObject<Item> BASEBALL_BAT = REGISTRY.register("baseball_bat", () -> new BaseballBatItem());
	public static final RegistryObject<Item> SPIKED_BASEBALL_BAT = REGISTRY.register("spiked_baseball_bat", () -> new SpikedBaseballBatItem());
	public static final RegistryObject<Item> NAIL = REGISTRY.register("nail", () -> new NailItem());
}
