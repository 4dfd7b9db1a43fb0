// Minecraft stand-in, see stubs/README.md.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;

/**
 * Plays nothing aloud: it keeps the playing instances and ticks them. The placeholder sounds are
 * short, so a sound that neither loops nor ticks is over after one client tick.
 */
public class SoundManager {
	private final List<SoundInstance> playing = new ArrayList<>();

	public void play(SoundInstance sound) {
		playing.add(sound);
		Main.log(String.format("sound %s started at volume %.2f at (%.1f, %.1f, %.1f)", sound.getLocation(), sound.getVolume(), sound.getX(), sound.getY(), sound.getZ()));
	}

	public List<SoundInstance> getPlaying() {
		return List.copyOf(playing);
	}

	public void tick() {
		for (SoundInstance sound : List.copyOf(playing)) {
			if (sound instanceof AbstractTickableSoundInstance tickable) {
				tickable.tick();
				if (tickable.isStopped()) stop(sound);
			} else if (!sound.isLooping()) {
				// A sound that does not loop ends after one tick here; Minecraft waits for the
				// sound to finish.
				playing.remove(sound);
			}
		}
	}

	public void stop(SoundInstance sound) {
		if (playing.remove(sound)) Main.log(String.format("sound %s stopped at volume %.2f", sound.getLocation(), sound.getVolume()));
	}

	public void stop() {
		new ArrayList<>(playing).forEach(this::stop);
	}
}
