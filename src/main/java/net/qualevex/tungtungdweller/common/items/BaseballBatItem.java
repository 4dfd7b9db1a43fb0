/*
 * Defines an iron-tier baseball bat built on EverSwordItem that stacks to one and has 250
 * durability. It is drawn by its own renderer and exposes an animation factory, but registers no
 * animation controllers.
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
import net.qualevex.tungtungdweller.client.renderer.items.BaseballBatRenderer;

public class BaseballBatItem extends EverSwordItem implements EverAnimatable {
	/**
	 * One factory per item instance, built from this item and returned by getEverFactory.
	 */
	public EverAnimationFactory factory = new EverAnimationFactory(this);

	public BaseballBatItem() {
		// Passes 3 and -2.6F to EverSwordItem together with the iron tier.
		super(Tiers.IRON, 3, -2.6F, new EverItem.Properties()
				.tab(EverCreativeTab.COMBAT)
				.stacksTo(1)
				.durability(250));
	}

	@Override
	public void initializeClient(@Nonnull Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			// Created once for each extensions object given to the consumer, and the same instance
			// is returned by every call to getCustomRenderer.
			private final BlockEntityWithoutLevelRenderer renderer = new BaseballBatRenderer();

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
