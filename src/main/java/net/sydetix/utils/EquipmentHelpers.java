/*
 * Gets the slot an armor item is worn in by asking the item itself.
 */
package net.sydetix.utils;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;

public class EquipmentHelpers {

    public static EquipmentSlot getArmorSlot(ArmorItem armorItem) {
        return armorItem.getEquipmentSlot();
    }
    
}
