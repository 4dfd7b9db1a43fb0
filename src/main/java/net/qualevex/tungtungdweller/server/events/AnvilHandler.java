/*
 * Turns bat-related anvil inputs into a result. onAnvilUpdate checks the left and right slots
 * against four cases in order, and the first match passes a mode, a level cost and a material
 * count to combineItems. combineItems builds the output from the left stack and writes output,
 * cost and material count back onto the event. If no case matches, the event is left unchanged, so
 * for example a plain bat paired with a spiked bat gets no result.
 */
package net.qualevex.tungtungdweller.server.events;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.qualevex.tungtungdweller.common.registry.ModItems;

@Mod.EventBusSubscriber(modid = "tungtung")
public class AnvilHandler {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // Spiked Baseball Bat: Combine 8 Nails + 1 Baseball Bat
        if (left.getItem() == ModItems.BASEBALL_BAT.get() &&
                right.getItem() == ModItems.NAIL.get() && right.getCount() >= 8) {
            combineItems(event, "create", 5, 8);
        }
        // Combine two identical bats (Baseball Bat or Spiked Baseball Bat)
        else if (left.getItem() == right.getItem() &&
                (left.getItem() == ModItems.BASEBALL_BAT.get() ||
                        left.getItem() == ModItems.SPIKED_BASEBALL_BAT.get())) {
            combineItems(event, "combine", 3, 1);
        }
        // Baseball Bat Reparacion: Repair 1 Baseball Bat with 1 Stick
        else if (left.getItem() == ModItems.BASEBALL_BAT.get() &&
                right.getItem() == Items.STICK) {
            combineItems(event, "improve", 2, 1);
        }
        // Baseball Bat Reparacion: Repair 1 Spiked Baseball Bat with 1 Log
        else if (left.getItem() == ModItems.SPIKED_BASEBALL_BAT.get() &&
                right.is(ItemTags.LOGS)) {
            combineItems(event, "improve", 3, 1);
        }
    }

    private static void combineItems(AnvilUpdateEvent event, String type, int cost, int amount) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        // The copy keeps the left stack's extra data for combine and improve. The create mode
        // replaces it with a fresh spiked bat and carries over only the damage.
        ItemStack output = left.copy();

        switch (type) {
            case "create":
                output = new ItemStack(ModItems.SPIKED_BASEBALL_BAT.get());
                output.setDamageValue(left.getDamageValue()); // Copiar durabilidad actual
                break;
            case "combine":
                // Restores half the right item's maximum durability. With a maximum of 200 and
                // left damage 150, the result is 150 - 100 = 50. The clamp stops damage going
                // below 0.
                int newDamage = left.getDamageValue() - (int)(right.getMaxDamage() * 0.5f);
                output.setDamageValue(Math.max(newDamage, 0)); // Combinar durabilidad
                break;
            case "improve":
                // Repairs a quarter of the maximum durability. With a maximum of 200 the repair is
                // 50, so damage 30 becomes max(-20, 0) = 0.
                int repairAmount = (int)(left.getMaxDamage() * 0.25f);
                output.setDamageValue(Math.max(left.getDamageValue() - repairAmount, 0)); // Reparar 25%
                break;
        }

        event.setOutput(output);
        event.setCost(cost);           // Costo en niveles de experiencia
        event.setMaterialCost(amount); // Cantidad de materiales consumidos
    }

}
