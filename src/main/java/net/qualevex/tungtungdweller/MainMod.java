/*
 * Entry point of the mod. The constructor registers this instance on the Forge event bus and
 * attaches the entity, sound and item registries to the bus from EverBus.getBus(). It also queues
 * commonSetup, which calls ChannelManager.autoRegister with the mod id once the common setup event
 * fires.
 */
package net.qualevex.tungtungdweller;

import net.sydetix.eventbus.EverBus;
import net.sydetix.network.ChannelManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.qualevex.tungtungdweller.common.registry.ModEntities;
import net.qualevex.tungtungdweller.common.registry.ModItems;
import net.qualevex.tungtungdweller.common.registry.ModSounds;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("tungtung")
public class MainMod {

    public static final Logger LOGGER = LogManager.getLogger(MainMod.class);
    public static final String MODID = "tungtung";

    public MainMod() {
        MinecraftForge.EVENT_BUS.register(this);
        IEventBus bus = EverBus.getBus();
        
        ModEntities.REGISTRY.register(bus);
        ModSounds.REGISTRY.register(bus);
        ModItems.REGISTRY.register(bus);

        bus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        ChannelManager.autoRegister(MODID);
    }
}
