// GeckoLib 4 replacement, see stubs/README.md.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
