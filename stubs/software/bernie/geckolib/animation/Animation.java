// GeckoLib 4 replacement, see stubs/README.md.
package software.bernie.geckolib.animation;

/** An animation of a model's animation file, with its length in ticks. */
public record Animation(String name, double length) {

	public enum LoopType {
		PLAY_ONCE, LOOP
	}
}
