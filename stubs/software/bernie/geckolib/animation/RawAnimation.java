// GeckoLib 4 replacement, see stubs/README.md.
package software.bernie.geckolib.animation;

/** A request for one animation by name, looped or played once. */
public record RawAnimation(String name, Animation.LoopType loopType) {

	public static RawAnimation begin() {
		return new RawAnimation(null, Animation.LoopType.PLAY_ONCE);
	}

	public RawAnimation thenLoop(String animationName) {
		return then(animationName, Animation.LoopType.LOOP);
	}

	/**
	 * Keeps only this last stage; GeckoLib chains stages to play in order.
	 */
	public RawAnimation then(String animationName, Animation.LoopType loopType) {
		return new RawAnimation(animationName, loopType);
	}
}
