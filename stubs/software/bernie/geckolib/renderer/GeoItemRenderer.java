// GeckoLib 4 replacement, see stubs/README.md.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/** Draws nothing: each render runs the item's controllers and keeps the texture it would draw. */
public class GeoItemRenderer<T extends Item & GeoAnimatable> extends BlockEntityWithoutLevelRenderer {
	protected final GeoModel<T> model;
	public ResourceLocation lastTexture;

	public GeoItemRenderer(GeoModel<T> model) {
		this.model = model;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void renderByItem(ItemStack stack) {
		T animatable = (T) stack.getItem();
		model.getBakedModel(model.getModelResource(animatable));
		// All stacks share instance id 0 here, while GeckoLib takes the id stored on each stack.
		model.handleAnimations(animatable, 0, new AnimationState<>(animatable, 0, 0, 1.0F, false));
		lastTexture = model.getTextureResource(animatable);
	}
}
