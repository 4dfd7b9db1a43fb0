// GeckoLib 4 replacement, see stubs/README.md.
package software.bernie.geckolib.model;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

/** Reads the geo and animation files under assets/; a missing file fails the render. */
public abstract class GeoModel<T extends GeoAnimatable> {
	private static final Map<ResourceLocation, JsonObject> FILES = new HashMap<>();

	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	public BakedGeoModel getBakedModel(ResourceLocation location) {
		JsonObject geometry = load(location).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
		// Every bone becomes top-level here, with no parent or children, while GeckoLib nests
		// bones under their parents.
		return new BakedGeoModel(geometry.getAsJsonArray("bones").asList().stream()
				.map(bone -> new GeoBone(null, bone.getAsJsonObject().get("name").getAsString(), false, 0.0, false, 0)).toList());
	}

	public Animation getAnimation(T animatable, String name) {
		JsonObject animation = load(getAnimationResource(animatable)).getAsJsonObject("animations").getAsJsonObject(name);
		return animation == null ? null : new Animation(name, animation.get("animation_length").getAsDouble() * 20);
	}

	public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
		for (AnimationController<T> controller : animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).getAnimationControllers().values()) {
			// This only runs the controllers, while GeckoLib's version also applies their
			// keyframes to the model's bones.
			controller.process(this, animationState);
		}
	}

	private static JsonObject load(ResourceLocation location) {
		return FILES.computeIfAbsent(location, key -> {
			InputStream in = GeoModel.class.getResourceAsStream("/assets/" + key.getNamespace() + "/" + key.getPath());
			if (in == null) throw new IllegalStateException("GeckoLib: unable to find file " + key);
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		});
	}
}
