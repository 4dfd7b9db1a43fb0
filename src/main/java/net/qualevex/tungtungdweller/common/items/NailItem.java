/*
 * An item with no behavior of its own, placed in the tools creative tab.
 */
package net.qualevex.tungtungdweller.common.items;

import net.sydetix.world.item.EverCreativeTab;
import net.sydetix.world.item.EverItem;

public class NailItem extends EverItem {
	public NailItem() {
		super(new EverItem.Properties()
				.tab(EverCreativeTab.TOOLS));
	}
}
