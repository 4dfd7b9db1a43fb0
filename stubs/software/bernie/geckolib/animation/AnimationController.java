// GeckoLib 4 replacement, see stubs/README.md.
package software.bernie.geckolib.animation;

import net.minecraft.client.main.Main;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

/**
 * Each render its handler decides: STOP stops the controller; CONTINUE plays the animation that was
 * set, a looping one over and over, one played once until its length has passed, after which the
 * controller stops with that animation still current. Time runs one tick a frame, times the speed.
 */
public class AnimationController<T extends GeoAnimatable> {
	private final T animatable;
	private final String name;
	private final AnimationStateHandler<T> handler;
	private RawAnimation requested;
	private boolean pending;
	private Animation current;
	private boolean looping;
	private State state = State.STOPPED;
	private double speed = 1, tick;

	/**
	 * transitionTickTime is ignored in this stub; GeckoLib blends into each new animation over
	 * that many ticks.
	 */
	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.handler = handler;
	}

	public String getName() { return name; }
	public Animation getCurrentAnimation() { return current; }
	public State getAnimationState() { return state; }
	public void setAnimationSpeed(double speed) { this.speed = speed; }

	public void setAnimation(RawAnimation animation) {
		if (animation.equals(requested)) return;
		requested = animation;
		pending = true;
	}

	/** Drops the current animation, so the next one set starts afresh even if it is the same. */
	public void forceAnimationReset() {
		requested = null;
		current = null;
		state = State.STOPPED;
	}

	public void process(GeoModel<T> model, AnimationState<T> animationState) {
		if (handler.handle(animationState.withController(this)) == PlayState.STOP) {
			state = State.STOPPED;
			return;
		}
		if (pending) {
			pending = false;
			current = model.getAnimation(animatable, requested.name());
			looping = requested.loopType() == Animation.LoopType.LOOP;
			tick = 0;
			state = current == null ? State.STOPPED : State.RUNNING;
			if (current != null) Main.log("animation " + current.name() + " started on " + animatable + "'s " + name + " controller");
		} else if (current != null && looping) {
			state = State.RUNNING;
		}
		if (state != State.RUNNING) return;
		tick += speed;
		if (tick >= current.length()) {
			if (looping) tick -= current.length();
			else state = State.STOPPED;
		}
	}

	public enum State {
		RUNNING, STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
