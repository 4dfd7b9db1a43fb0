// Minecraft stand-in, see stubs/README.md.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public abstract class AbstractSoundInstance implements SoundInstance {
	protected final ResourceLocation location;
	protected final SoundSource source;
	protected float volume = 1.0F, pitch = 1.0F;
	protected double x, y, z;
	protected boolean looping;

	protected AbstractSoundInstance(ResourceLocation location, SoundSource source) {
		this.location = location;
		this.source = source;
	}

	@Override public ResourceLocation getLocation() { return location; }
	@Override public float getVolume() { return volume; }
	@Override public double getX() { return x; }
	@Override public double getY() { return y; }
	@Override public double getZ() { return z; }
	@Override public boolean isLooping() { return looping; }
}
