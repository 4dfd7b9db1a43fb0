/*
 * Checks what loading the mod registers: both entity types under their ids, the three items, seven
 * sound events whose locations match their ids, default maximum health of 100 for the dweller and
 * 5000 for the sahur, and the overlay packet, whose client handler must run once when it is sent.
 */
package net.qualevex.tungtungdweller;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.registries.ForgeRegistries;
import net.qualevex.tungtungdweller.common.network.packets.DamageOverlayPacket;
import net.qualevex.tungtungdweller.common.registry.ModEntities;
import net.sydetix.network.ChannelManager;

class ModLoadTest extends GameTest {

    /**
     * Builds ids in the mod's namespace, such as tungtung:sahur, the keys the registries are
     * queried with.
     */
    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("tungtung", path);
    }

    @Test
    void loadingRegistersEntitiesItemsSoundsAttributesAndThePacket() {
        assertSame(ModEntities.SAHUR.get(), ForgeRegistries.ENTITY_TYPES.getValue(id("sahur")));
        assertSame(ModEntities.DWELLER.get(), ForgeRegistries.ENTITY_TYPES.getValue(id("dweller")));
        for (String item : new String[] {"baseball_bat", "spiked_baseball_bat", "nail"})
            assertNotNull(ForgeRegistries.ITEMS.getValue(id(item)), item);
        for (String sound : new String[] {"tungtung", "glitch_blink", "ambient", "laughter", "tungtung_dweller", "persecution", "dead"})
            assertEquals(id(sound), ForgeRegistries.SOUND_EVENTS.getValue(id(sound)).getLocation());
        assertEquals(100, DefaultAttributes.getSupplier(ModEntities.DWELLER.get()).getValue(Attributes.MAX_HEALTH));
        assertEquals(5000, DefaultAttributes.getSupplier(ModEntities.SAHUR.get()).getValue(Attributes.MAX_HEALTH));
        ChannelManager.sendToClient(new DamageOverlayPacket(), player);
        assertEquals(1, logged("packet DamageOverlayPacket handled on the client"));
    }
}
