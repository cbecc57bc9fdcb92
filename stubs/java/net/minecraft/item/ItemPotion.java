// Stand-in for Minecraft's ItemPotion: drunk over 32 ticks, its effects applied when drinking finishes.
package net.minecraft.item;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionHelper;
import net.minecraft.world.World;

public class ItemPotion extends Item {
    public ItemPotion() {
        func_77625_d(1);
        func_77627_a(true);
    }

    /**
     * Ignores custom effects in the stack's tag, which Minecraft reads first.
     */
    public List<PotionEffect> func_77832_l(ItemStack stack) {
        return PotionHelper.func_77917_b(stack.func_77960_j(), false);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    /**
     * Always drinks, where Minecraft throws a splash potion instead.
     */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        player.func_71008_a(stack, func_77626_a(stack));
        return stack;
    }

    /** One potion is used and a glass bottle given back, unless in creative. */
    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        boolean creative = player.field_71075_bZ.field_75098_d;
        if (!creative) stack.field_77994_a--;
        List<PotionEffect> effects = func_77832_l(stack);
        if (!world.field_72995_K && effects != null) effects.forEach(player::func_70690_d);
        if (creative) return stack;
        if (stack.field_77994_a <= 0) return new ItemStack(Items.field_151069_bo);
        player.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo));
        return stack;
    }
}
