// Minecraft stand-in, see stubs/README.md.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance extends AbstractSoundInstance {

	public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch, RandomSource random,
			boolean looping, int delay, SoundInstance.Attenuation attenuation, double x, double y, double z, boolean relative) {
		// Delay, attenuation, relative and random are dropped; Minecraft's keeps them.
		super(location, source);
		this.volume = volume;
		this.pitch = pitch;
		this.looping = looping;
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
