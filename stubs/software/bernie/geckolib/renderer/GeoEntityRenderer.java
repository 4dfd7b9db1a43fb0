// GeckoLib 4 replacement, see stubs/README.md.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/** Draws nothing: each render runs the entity's controllers and keeps what it would draw. */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
	protected final GeoModel<T> model;
	public Drawn lastDrawn;

	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		super(context);
		this.model = model;
	}

	@Override
	public ResourceLocation getTextureLocation(T animatable) {
		return model.getTextureResource(animatable);
	}

	public RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityCutoutNoCull(texture);
	}

	public int getRenderColor(T animatable, float partialTick, int packedLight) {
		return 0xFFFFFFFF;
	}

	protected float getDeathMaxRotation(T animatable) {
		return 90.0F;
	}

	@Override
	public void render(T entity, float partialTick) {
		model.getBakedModel(model.getModelResource(entity));
		// This uses the raw horizontal step times four, capped at 1, unsmoothed and for any
		// entity, while GeckoLib reads a living entity's walk animation speed.
		float limbSwingAmount = (float) Math.min(1.0, Math.hypot(entity.getX() - entity.xo, entity.getZ() - entity.zo) * 4.0);
		model.handleAnimations(entity, entity.getId(), new AnimationState<>(entity, 0, limbSwingAmount, partialTick,
				!(limbSwingAmount > -0.15F && limbSwingAmount < 0.15F)));
		ResourceLocation texture = getTextureLocation(entity);
		// The full angle is recorded as soon as the entity is dying, while GeckoLib eases the tilt
		// in over deathTime.
		float deathRotation = entity instanceof LivingEntity living && living.deathTime > 0 ? getDeathMaxRotation(entity) : 0;
		lastDrawn = new Drawn(texture, getRenderType(entity, texture, null, partialTick),
				(getRenderColor(entity, partialTick, 0) >>> 24) / 255.0F, shadowRadius, deathRotation);
	}

	public record Drawn(ResourceLocation texture, RenderType renderType, float alpha, float shadowRadius, float deathRotation) {
	}
}
