/*
 * Checks what the client side of the mod draws, animates and shows by running the booted game in
 * ticks and frames, then reading back what each renderer or controller recorded last. Every test
 * starts from the GameTest boot: the player stands near the origin in survival at day time 0, dice
 * rolls return 0.5 unless a test sets them, and the log is empty. The helpers below build texture
 * locations, read a GeckoLib controller's current animation, and fetch an entity renderer's last
 * draw record.
 */
package net.qualevex.tungtungdweller;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.ModLoader;
import net.qualevex.tungtungdweller.client.renderer.DwellerRenderer;
import net.qualevex.tungtungdweller.client.renderer.SahurRenderer;
import net.qualevex.tungtungdweller.client.renderer.items.BaseballBatRenderer;
import net.qualevex.tungtungdweller.common.entities.DwellerEntity;
import net.qualevex.tungtungdweller.common.entities.SahurEntity;
import net.qualevex.tungtungdweller.common.network.packets.DamageOverlayPacket;
import net.qualevex.tungtungdweller.common.registry.ModEntities;
import net.qualevex.tungtungdweller.common.registry.ModItems;
import net.sydetix.network.ChannelManager;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.GeoItemRenderer;

class ClientJobsTest extends GameTest {

    /**
     * Builds a full location in the mod's namespace, so texture("items/baseball_bat") becomes
     * tungtung:textures/items/baseball_bat.png, the form every renderer assertion compares
     * against.
     */
    static ResourceLocation texture(String path) {
        return ResourceLocation.fromNamespaceAndPath("tungtung", "textures/" + path + ".png");
    }

    /**
     * Finds the entity's animation manager by its entity id, then the named controller. It returns
     * "" when that controller plays nothing, so a stopped controller can be asserted without a
     * null check. The cast fails for an entity that is not GeoAnimatable.
     */
    static String playing(Entity entity, String controller) {
        Animation current = ((GeoAnimatable) entity).getAnimatableInstanceCache().getManagerForId(entity.getId())
                .getAnimationControllers().get(controller).getCurrentAnimation();
        return current == null ? "" : current.name();
    }

    /**
     * The record only reflects a draw that has already happened, so each caller runs the game at
     * least one tick first.
     */
    GeoEntityRenderer.Drawn drawn(Entity entity) {
        return ((GeoEntityRenderer<?>) client.getEntityRenderer(entity)).lastDrawn;
    }

    @Test
    void batsAreSwordsInTheCombatTabDrawnByTheirRenderers() {
        // The tools tab must list only the nail. The combat tab holds both bats in either order,
        // so the check uses a size of 2 plus containsAll rather than list equality.
        assertEquals(List.of(ModItems.NAIL.get()), ModLoader.buildCreativeTab(CreativeModeTabs.TOOLS_AND_UTILITIES).stream().map(ItemStack::getItem).toList());
        List<?> combat = ModLoader.buildCreativeTab(CreativeModeTabs.COMBAT).stream().map(ItemStack::getItem).toList();
        assertTrue(combat.size() == 2 && combat.containsAll(List.of(ModItems.BASEBALL_BAT.get(), ModItems.SPIKED_BASEBALL_BAT.get())));
        SwordItem bat = (SwordItem) ModItems.BASEBALL_BAT.get(), spiked = (SwordItem) ModItems.SPIKED_BASEBALL_BAT.get();
        // Tier, durability and stack size go into one list so a failure shows all three at once:
        // iron with 250 uses, and diamond with 1561 uses for the spiked bat, each unstackable.
        assertEquals(List.of(Tiers.IRON, 250, 1), List.of(bat.getTier(), bat.getMaxDamage(), bat.getMaxStackSize()));
        assertEquals(List.of(Tiers.DIAMOND, 1561, 1), List.of(spiked.getTier(), spiked.getMaxDamage(), spiked.getMaxStackSize()));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(bat));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(spiked));
        // One tick lets both held stacks render, main hand and off hand, so each custom renderer's
        // lastTexture is set.
        run(1);
        GeoItemRenderer<?> batRenderer = (GeoItemRenderer<?>) IClientItemExtensions.of(bat).getCustomRenderer();
        assertInstanceOf(BaseballBatRenderer.class, batRenderer);
        assertEquals(texture("items/baseball_bat"), batRenderer.lastTexture);
        assertEquals(texture("items/spiked_baseball_bat"), ((GeoItemRenderer<?>) IClientItemExtensions.of(spiked).getCustomRenderer()).lastTexture);
    }

    @Test
    void mobsAreDrawnTranslucentWithTheirShadowsAndTheSahurFades() {
        DwellerEntity dweller = spawn(ModEntities.DWELLER.get(), 10.5, 0.5);
        SahurEntity sahur = spawn(ModEntities.SAHUR.get(), -10.5, 0.5);
        run(1);
        assertInstanceOf(DwellerRenderer.class, client.getEntityRenderer(dweller));
        assertInstanceOf(SahurRenderer.class, client.getEntityRenderer(sahur));
        // Both mobs use the translucent entity render type of their own texture and a death
        // rotation of 0 while alive. The two records differ only in texture and in the 0.8 against
        // 0.6 field.
        assertEquals(new GeoEntityRenderer.Drawn(texture("entities/dweller"), RenderType.entityTranslucent(texture("entities/dweller")), 1, 0.8F, 0), drawn(dweller));
        assertEquals(new GeoEntityRenderer.Drawn(texture("entities/sahur"), RenderType.entityTranslucent(texture("entities/sahur")), 1, 0.6F, 0), drawn(sahur));
        assertEquals("idle", playing(sahur, "movement"));
        // 75 ticks in all bring the sahur to half alpha, the same 0.5 that ServerJobsTest reads as
        // transparency at that tick.
        run(74);
        assertEquals(0.5F, drawn(sahur).alpha(), 0.01);
        // Two ticks after health is set to zero, the dweller shows no death rotation while the
        // sahur has turned 90 degrees, so the two renderers treat dying differently.
        dweller.setHealth(0);
        sahur.setHealth(0);
        run(2);
        assertEquals(0, drawn(dweller).deathRotation());
        assertEquals(90, drawn(sahur).deathRotation());
    }

    @Test
    void theDwellerIdlesRunsAndSwims() {
        DwellerEntity dweller = spawn(ModEntities.DWELLER.get(), 10.5, 0.5);
        run(1);
        assertEquals("idle", playing(dweller, "movement"));
        // Two ticks after a path is set 20 blocks east, the movement controller has switched from
        // idle to run.
        dweller.getNavigation().moveTo(30.5, 64, 0.5, 1.0);
        run(2);
        assertEquals("run", playing(dweller, "movement"));
        // Floods a 9 by 9 square at the dweller's feet with flag 3, which updates neighbours and
        // sends the change to clients, so one tick later the controller picks swim.
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++) level.setBlock(dweller.blockPosition().offset(x, 0, z), Blocks.WATER.defaultBlockState(), 3);
        run(1);
        assertEquals("swim", playing(dweller, "movement"));
    }

    @Test
    void aProcedurePlaysOnceOrIsReplacedOrCancelled() {
        DwellerEntity dweller = spawn(ModEntities.DWELLER.get(), 10.5, 0.5);
        // attack1 lasts 15 ticks here: after 14 it is still the procedure, and after 15 the field
        // is back to "empty" and movement is idle.
        dweller.setAnimation("attack1");
        run(14);
        assertEquals("attack1", dweller.animationprocedure);
        assertEquals("attack1", playing(dweller, "procedure"));
        run(1);
        assertEquals("empty", dweller.animationprocedure);
        assertEquals("idle", playing(dweller, "movement"));
        // A hurt request five ticks into a second attack1 replaces it: the log shows attack1
        // started twice and hurt once, and hurt now plays.
        dweller.setAnimation("attack1");
        run(5);
        dweller.setAnimation("hurt");
        run(2);
        assertEquals(2, logged("animation attack1 started"));
        assertEquals(1, logged("animation hurt started"));
        assertEquals("hurt", playing(dweller, "procedure"));
        // "stop_procedure" cancels rather than plays, leaving the field "empty" and the procedure
        // controller with no animation.
        dweller.setAnimation("stop_procedure");
        run(2);
        assertEquals("empty", dweller.animationprocedure);
        assertEquals("", playing(dweller, "procedure"));
    }

    @Test
    void aHitDrawsTheRedRingForTwentyFrames() {
        ChannelManager.sendToClient(new DamageOverlayPacket(), player);
        // Each render() call is one frame. For 20 frames the first blit is the red ring at 0,0
        // sized 427 by 240, blended and tinted red at 0.8 alpha. The next frame draws nothing.
        for (int frame = 0; frame < 20; frame++) {
            GuiGraphics.Blit blit = client.render().blits.get(0);
            assertEquals(List.of(texture("gui/red_ring_overlay"), 0, 0, 427, 240, true), List.of(blit.texture(), blit.x(), blit.y(), blit.width(), blit.height(), blit.blend()));
            assertArrayEquals(new float[] {1, 0, 0, 0.8F}, blit.colour(), 0.001F);
        }
        assertTrue(client.render().blits.isEmpty());
        // The shader colour must be back to opaque white, or later draws would keep the red tint.
        assertArrayEquals(new float[] {1, 1, 1, 1}, RenderSystem.getShaderColor());
    }

    @Test
    void theRingIsMoreOpaqueAtLowerHealth() {
        // Each pair is a health value and the ring's expected alpha: 15 gives 0.95, and 10 and 2
        // both give 1. Against the 0.8 seen at full health, this shows the alpha rising as health
        // falls and stopping at 1.
        for (float[] health : new float[][] {{15, 0.95F}, {10, 1}, {2, 1}}) {
            player.setHealth(health[0]);
            // The client tick lets the client see the new health before the packet starts the
            // ring.
            client.tick();
            ChannelManager.sendToClient(new DamageOverlayPacket(), player);
            assertEquals(health[1], client.render().blits.get(0).colour()[3], 0.001F);
            // Rendering 20 more frames finishes this ring before the next pair starts.
            for (int frame = 0; frame < 20; frame++) client.render();
        }
    }

    /**
     * Renders 21 frames and keeps only the digits of each blit's texture path. A frame that draws
     * nothing adds no entry, so an empty list means no blink.
     */
    List<String> blinkFrames() {
        List<String> frames = new ArrayList<>();
        for (int frame = 0; frame < 21; frame++)
            client.render().blits.forEach(blit -> frames.add(blit.texture().getPath().replaceAll("\\D", "")));
        return frames;
    }

    @Test
    void blinksByDayOnlyWithTheGlitchSound() {
        // At 0.005 the blink chance is expected to fire within 60 client ticks. The loop stops as
        // soon as glitch_blink appears in the log.
        dice.value = 0.005;
        for (int tick = 0; tick < 60 && logged("glitch_blink") == 0; tick++) client.tick();
        assertEquals(1, logged("sound tungtung:glitch_blink started at volume 1.00 at (0.5, 64.0, 0.5)"));
        // Twenty entries for 21 frames means one frame drew nothing. The rest give the frame
        // sequence these dice produce.
        assertEquals(List.of("0", "0", "1", "2", "3", "4", "5", "0", "2", "3", "0", "2", "0", "4", "4", "0", "0", "2", "0", "0"), blinkFrames());
        // Night (day time 14000) and then peaceful by day each get 120 ticks. The sound count
        // staying at 1 and the empty frame list show that neither starts a blink.
        level.setDayTime(14000);
        for (int tick = 0; tick < 120; tick++) client.tick();
        level.setDayTime(0);
        server.setDifficulty(Difficulty.PEACEFUL, true);
        for (int tick = 0; tick < 120; tick++) client.tick();
        assertEquals(1, logged("glitch_blink"));
        assertTrue(blinkFrames().isEmpty());
    }
}
