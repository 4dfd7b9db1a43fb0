// GeckoLib 4 replacement, see stubs/README.md.
package software.bernie.geckolib.animation;

/** A request for one animation by name: looped, or played as its file says (once, unless the file loops it). */
public record RawAnimation(String name, boolean loop) {

	public static RawAnimation begin() {
		return new RawAnimation(null, false);
	}

	public RawAnimation thenLoop(String animationName) {
		return new RawAnimation(animationName, true);
	}

	public RawAnimation thenPlay(String animationName) {
		return new RawAnimation(animationName, false);
	}
}
