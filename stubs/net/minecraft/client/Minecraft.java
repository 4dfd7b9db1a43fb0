// Minecraft stand-in, see stubs/README.md.
package net.minecraft.client;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The client of a single-player game, joined to the integrated server's overworld. */
public class Minecraft {
	private static Minecraft instance;
	public LocalPlayer player;
	public ClientLevel level;
	private final Window window = new Window();
	private final SoundManager soundManager = new SoundManager();
	private final ForgeGui gui = new ForgeGui();
	private final Map<EntityType<?>, EntityRenderer<?>> renderers;

	/**
	 * Unlike Minecraft, whose constructor takes the launch configuration, this one takes the
	 * integrated server and makes a client level over its overworld's entities and blocks, with no
	 * connection between them.
	 */
	public Minecraft(MinecraftServer server) {
		instance = this;
		this.level = new ClientLevel(server.overworld());
		this.renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
	}

	public static Minecraft getInstance() { return instance; }
	public Window getWindow() { return window; }
	public SoundManager getSoundManager() { return soundManager; }

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<T> getEntityRenderer(T entity) {
		return (EntityRenderer<T>) renderers.get(entity.getType());
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (player != null) player.sync();
		soundManager.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	public GuiGraphics render() {
		for (Entity entity : List.copyOf(level.entities)) {
			EntityRenderer<Entity> renderer = getEntityRenderer(entity);
			if (renderer != null) renderer.render(entity, 1.0F);
		}
		if (player != null) {
			for (ItemStack stack : List.of(player.getMainHandItem(), player.getOffhandItem())) {
				BlockEntityWithoutLevelRenderer renderer = IClientItemExtensions.of(stack.getItem()).getCustomRenderer();
				if (renderer != null) renderer.renderByItem(stack);
			}
		}
		GuiGraphics graphics = new GuiGraphics();
		gui.render(graphics, 1.0F, window.getGuiScaledWidth(), window.getGuiScaledHeight());
		return graphics;
	}
}
