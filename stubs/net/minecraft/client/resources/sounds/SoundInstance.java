// Minecraft stand-in, see stubs/README.md.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {

	ResourceLocation getLocation();

	float getVolume();

	double getX();

	double getY();

	double getZ();

	boolean isLooping();

	enum Attenuation {
		NONE, LINEAR
	}
}
