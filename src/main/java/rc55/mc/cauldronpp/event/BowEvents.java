/*
 * Lets a bow draw and fire the mod's tipped arrows through two Forge event handlers. The nock
 * handler starts drawing the bow when the player is in creative mode or carries a tipped arrow.
 * The loose handler scans the main inventory in slot order and leaves the shot to vanilla if an
 * ordinary arrow comes first. Otherwise it builds a TippedArrowEntity from the first tipped arrow
 * stack, applies the bow's enchantments, damages the bow, uses up one arrow and cancels the event.
 */
package rc55.mc.cauldronpp.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.ArrowNockEvent;

import rc55.mc.cauldronpp.api.Utils;
import rc55.mc.cauldronpp.entity.TippedArrowEntity;
import rc55.mc.cauldronpp.item.CauldronppItems;

public class BowEvents {

    /**
     * Make the bow can shoot when there are tipped arrows in inventory even bow itself has no enchantment of infinity.
     * @param event the event params
     */
    @SubscribeEvent
    public void handleBowChargeEvent(ArrowNockEvent event) {
        EntityPlayer player = event.entityPlayer;
        ItemStack bow = event.result;
        // Without creative mode or a tipped arrow the handler returns and leaves the event
        // untouched; otherwise it starts using the bow for the bow item's full use duration.
        if (!(player.field_71075_bZ.field_75098_d || player.field_71071_by.func_146028_b(CauldronppItems.CPP_TIPPED_ARROW)))
            return;
        player.func_71008_a(bow, Items.field_151031_f.func_77626_a(bow));
    }

    /**
     * Fire tipped arrows from bow.
     * Vanilla arrows found earlier in the inventory take priority and are left to the vanilla bow logic.
     * @param event the arrow loose event
     */
    @SubscribeEvent
    public void handleBowShootEvent(final ArrowLooseEvent event) {
        final EntityPlayer player = event.entityPlayer;
        final ItemStack bow = event.bow;

        final World world = player.field_70170_p;
        // Slots are checked in order, so whichever arrow kind sits in the earlier slot decides
        // which logic fires.
        for (final ItemStack itemstack : player.field_71071_by.field_70462_a) {
            if (Items.field_151032_g.equals(Utils.getItemFromStack(itemstack))) {
                break;
            }
            if (CauldronppItems.CPP_TIPPED_ARROW.equals(Utils.getItemFromStack(itemstack))) {
                float charge = event.charge / 20.0F;
                // Charge curve: 20 ticks gives (1 + 2) / 3 = 1.0; 10 ticks gives
                // (0.25 + 1) / 3, about 0.42.
                charge = (charge * charge + charge * 2.0F) / 3.0F;
                // Short draws return without cancelling: 2 ticks gives (0.01 + 0.2) / 3 = 0.07 and
                // returns, while 3 ticks gives about 0.1075 and fires.
                if (charge < 0.1D) {
                    return;
                }
                if (charge > 1.0F) {
                    charge = 1.0F;
                }
                // The clamped charge is doubled into the launch speed, so a full draw launches at
                // 2.0, and only a full draw makes the arrow critical.
                final TippedArrowEntity entityarrow = new TippedArrowEntity(world, player, itemstack, charge * 2.0F);
                if (charge == 1.0F) {
                    entityarrow.func_70243_d(true);
                }
                int power = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, bow);
                if (power > 0) {
                    // Power adds 0.5 per level plus 0.5, so Power II adds 1.5 to the arrow's base
                    // damage.
                    entityarrow.func_70239_b(entityarrow.func_70242_d() + power * 0.5D + 0.5D);
                }
                int punch = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, bow);
                if (punch > 0) {
                    entityarrow.func_70240_a(punch);
                }
                if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, bow) > 0) {
                    entityarrow.func_70015_d(100);
                }
                bow.func_77972_a(1, player);
                world.func_72956_a(player, "random.bow", 1.0F, 1.0F / (world.field_73012_v.nextFloat() * 0.4F + 1.2F) + charge * 0.5F);
                // In creative mode no arrow is consumed and pickup state 2 is set; otherwise one
                // tipped arrow is removed from the inventory.
                if (player.field_71075_bZ.field_75098_d) {
                    entityarrow.field_70251_a = 2;
                }
                else
                    player.field_71071_by.func_146026_a(CauldronppItems.CPP_TIPPED_ARROW);
                // The entity is spawned only on the server side, but the event is cancelled on
                // both sides so vanilla does not fire a second arrow.
                if (!world.field_72995_K) {
                    world.func_72838_d(entityarrow);
                }
                event.setCanceled(true);
                break;
            }
        }
    }
}
