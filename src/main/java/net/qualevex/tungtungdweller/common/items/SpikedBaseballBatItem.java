/*
 * Defines a diamond-tier spiked baseball bat built on EverSwordItem that stacks to one and has
 * 1561 durability. It is drawn by its own renderer and exposes an animation factory, but registers
 * no animation controllers.
 */
package net.qualevex.tungtungdweller.common.items;

import java.util.function.Consumer;

import javax.annotation.Nonnull;

import net.sydetix.geckolib.EverAnimatable;
import net.sydetix.geckolib.EverAnimatableManager;
import net.sydetix.geckolib.EverAnimationFactory;
import net.sydetix.world.item.EverCreativeTab;
import net.sydetix.world.item.EverItem;
import net.sydetix.world.item.EverSwordItem;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.qualevex.tungtungdweller.client.renderer.items.SpikedBaseballBatRenderer;

public class SpikedBaseballBatItem extends EverSwordItem implements EverAnimatable {
	/**
	 * One factory per item instance, built from this item and returned by getEverFactory.
	 */
	public EverAnimationFactory factory = new EverAnimationFactory(this);

	public SpikedBaseballBatItem() {
		// Uses the same value of 3 as the plain bat, but -2.4F in place of -2.6F and the diamond
		// tier.
		super(Tiers.DIAMOND, 3, -2.4F, new EverItem.Properties()
				.tab(EverCreativeTab.COMBAT)
				.stacksTo(1)
				.durability(1561));
	}

	@Override
	public void initializeClient(@Nonnull Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			// Created once for each extensions object, and the same instance is returned by every
			// call to getCustomRenderer.
			private final BlockEntityWithoutLevelRenderer renderer = new SpikedBaseballBatRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public void registerEverControllers(EverAnimatableManager data) {
	}

	@Override
	public EverAnimationFactory getEverFactory() {
		return this.factory;
	}
}
