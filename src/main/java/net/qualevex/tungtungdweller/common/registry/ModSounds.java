/*
 * Declares seven sound events in a deferred registry under "tungtung"; each entry's registry name
 * matches the second argument given to EverSoundEvent.create, and each event is built by its
 * supplier only when registration runs.
 */
package net.qualevex.tungtungdweller.common.registry;

import net.sydetix.sounds.EverSoundEvent;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "tungtung");

    /**
     * Other code reaches these through the RegistryObject fields, for example TUNGTUNG.get(),
     * which only works after registration has run.
     */
    public static final RegistryObject<SoundEvent> TUNGTUNG = REGISTRY.register("tungtung",
            () -> EverSoundEvent.create("tungtung", "tungtung"));
    public static final RegistryObject<SoundEvent> GLITCH_BLINK = REGISTRY.register("glitch_blink",
            () -> EverSoundEvent.create("tungtung", "glitch_blink"));
    public static final RegistryObject<SoundEvent> AMBIENT = REGISTRY.register("ambient",
            () -> EverSoundEvent.create("tungtung", "ambient"));
    public static final RegistryObject<SoundEvent> LAUGHTER = REGISTRY.register("laughter",
            () -> EverSoundEvent.create("tungtung", "laughter"));
    public static final RegistryObject<SoundEvent> TUNGTUNG_DWELLER = REGISTRY.register("tungtung_dweller",
            () -> EverSoundEvent.create("tungtung", "tungtung_dweller"));
    public static final RegistryObject<SoundEvent> PERSECUTION = REGISTRY.register("persecution",
            () -> EverSoundEvent.create("tungtung", "persecution"));
    public static final RegistryObject<SoundEvent> DEAD = REGISTRY.register("dead",
            () -> EverSoundEvent.create("tungtung", "dead"));
}
