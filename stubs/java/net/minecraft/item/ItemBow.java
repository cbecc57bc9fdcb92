// Stand-in for Minecraft's ItemBow: posts the nock and loose events; it fires no vanilla arrows of its own.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.ArrowNockEvent;

public class ItemBow extends Item {
    public ItemBow() {
        func_77625_d(1);
        func_77656_e(384);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    /** Draws when nothing cancels the nock and the player is in creative or has arrows. */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        ArrowNockEvent event = new ArrowNockEvent(player, stack);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.result;
        if (player.field_71075_bZ.field_75098_d || player.field_71071_by.func_146028_b(Items.field_151032_g)) player.func_71008_a(stack, func_77626_a(stack));
        return stack;
    }

    /** The charge is the number of ticks drawn. */
    @Override
    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int ticksLeft) {
        // Fires no arrow here, even when nothing cancels; Minecraft shoots one.
        MinecraftForge.EVENT_BUS.post(new ArrowLooseEvent(player, stack, func_77626_a(stack) - ticksLeft));
    }
}
