package net.sydetix.eventbus;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class EverBus {

    /**
     * The mod event bus that Forge hands the mod being constructed, so call it from the mod's
     * constructor.
     */
    public static IEventBus getBus() {
        // This only makes sense while the mod is being constructed, when the loading context is
        // set.
        return FMLJavaModLoadingContext.get().getModEventBus();
    }
}
