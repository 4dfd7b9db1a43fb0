// GeckoLib 4 replacement, see stubs/README.md.
package software.bernie.geckolib.cache.object;

public class GeoBone {
	private final String name;

	public GeoBone(GeoBone parent, String name, Boolean mirror, Double inflate, Boolean dontRender, Integer reset) {
		// Only the name is kept, while GeckoLib's bone stores the other arguments.
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
