// GeckoLib 4 replacement, see stubs/README.md.
package software.bernie.geckolib.animation;

/** An animation of a model's animation file: its length in ticks and whether the file loops it. */
public record Animation(String name, double length, boolean loop) {
}
