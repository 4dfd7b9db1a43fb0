package net.sydetix.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Vanilla creative tabs by a stable name; the items recorded in EverItem.TAB_MAP are added to
 * their tab when its contents are built.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public enum EverCreativeTab {
    /**
     * Code uses these enum names; the vanilla tab keys behind them are mapped here.
     */
    COMBAT(CreativeModeTabs.COMBAT),
    TOOLS(CreativeModeTabs.TOOLS_AND_UTILITIES);

    private final ResourceKey<CreativeModeTab> key;

    EverCreativeTab(ResourceKey<CreativeModeTab> key) {
        this.key = key;
    }

    @SubscribeEvent
    public static void buildContents(BuildCreativeModeTabContentsEvent event) {
        // Runs for every tab being built, and each item goes only to the tab recorded for it.
        EverItem.TAB_MAP.forEach((item, tab) -> {
            if (tab.key.equals(event.getTabKey())) {
                event.accept(item);
            }
        });
    }
}
