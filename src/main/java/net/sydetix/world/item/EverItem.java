/*
 * Item subclass with a chained Properties builder that also carries an EverCreativeTab. Each
 * setter returns the subtype, so calls chain without casts. tab only stores the value; when an
 * EverItem is constructed from those properties, recordTab puts the item-to-tab pair into the
 * concurrent TAB_MAP. Because Properties is a Supplier<Item>, it can be handed to registration
 * directly.
 */
package net.sydetix.world.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class EverItem extends Item {

    public static final Map<Item, EverCreativeTab> TAB_MAP = new ConcurrentHashMap<>();

    /**
     * Recording happens during construction, so the item is in TAB_MAP before any caller receives
     * it.
     */
    protected EverItem(Properties properties) {
        super(properties);
        recordTab(this, properties);
    }

    /**
     * Shared with EverSwordItem, which cannot extend EverItem but is built from its Properties.
     */
    static void recordTab(Item item, Properties properties) {
        // Items built without a tab get no entry, so lookups for them return null.
        if (properties.everTab != null) {
            TAB_MAP.put(item, properties.everTab);
        }
    }

    public static class Properties extends Item.Properties implements Supplier<Item> {

        /**
         * Null until tab is called.
         */
        private EverCreativeTab everTab; 

        @Override
        public Properties food(FoodProperties food) {
            super.food(food);
            return this;
        }

        @Override
        public Properties stacksTo(int size) {
            super.stacksTo(size);
            return this;
        }

        /**
         * Same effect as durability.
         */
        public Properties defaultDurability(int durability) {
            super.durability(durability);
            return this;
        }

        @Override
        public Properties durability(int durability) {
            super.durability(durability);
            return this;
        }

        @Override
        public Properties craftRemainder(Item remainder) {
            super.craftRemainder(remainder);
            return this;
        }

        /**
         * Stored only locally; it takes effect when the item built with these properties records
         * itself in TAB_MAP.
         */
        public Properties tab(EverCreativeTab tab) {
            this.everTab = tab;
            return this;
        }

        @Override
        public Properties rarity(Rarity rarity) {
            super.rarity(rarity);
            return this;
        }

        @Override
        public Properties fireResistant() {
            super.fireResistant();
            return this;
        }

        public Properties setNoRepair() {
            
            return this;
        }

        @Override
        public Item get() {
            // The constructor records the tab in TAB_MAP.
            return new EverItem(this);
        }
    }
}
