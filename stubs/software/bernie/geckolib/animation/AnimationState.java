// GeckoLib 4 replacement, see stubs/README.md.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
	private final T animatable;
	private final float limbSwingAmount;
	private final boolean isMoving;
	private AnimationController<T> controller;

	/**
	 * This drops limbSwing and partialTick, which GeckoLib's AnimationState stores and exposes
	 * through getters.
	 */
	public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
		this.animatable = animatable;
		this.limbSwingAmount = limbSwingAmount;
		this.isMoving = isMoving;
	}

	public T getAnimatable() { return animatable; }
	public float getLimbSwingAmount() { return limbSwingAmount; }
	public boolean isMoving() { return isMoving; }
	public AnimationController<T> getController() { return controller; }

	public AnimationState<T> withController(AnimationController<T> controller) {
		this.controller = controller;
		return this;
	}
}
