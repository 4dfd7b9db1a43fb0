package net.sydetix.world.item;

import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

/**
 * A sword built from EverItem.Properties; it cannot extend EverItem, so it records its creative
 * tab the same way EverItem does.
 */
public class EverSwordItem extends SwordItem {

    public EverSwordItem(Tier tier, int attackDamage, float attackSpeed, EverItem.Properties properties) {
        // Damage and speed become attribute modifiers set on the properties handed to SwordItem.
        super(tier, properties.attributes(SwordItem.createAttributes(tier, attackDamage, attackSpeed)));
        // Without this the sword would appear in no creative tab.
        EverItem.recordTab(this, properties);
    }
}
