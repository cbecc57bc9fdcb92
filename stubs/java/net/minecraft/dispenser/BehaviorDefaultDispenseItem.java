// Stand-in for Minecraft's BehaviorDefaultDispenseItem: drops one item out of the dispenser's face.
package net.minecraft.dispenser;

import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

public class BehaviorDefaultDispenseItem implements IBehaviorDispenseItem {
    @Override
    public ItemStack func_82482_a(IBlockSource source, ItemStack stack) {
        EnumFacing facing = BlockDispenser.func_149937_b(source.func_82620_h());
        IPosition pos = BlockDispenser.func_149939_a(source);
        EntityItem item = new EntityItem(source.func_82618_k(), pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c(), stack.func_77979_a(1));
        // Speed is a constant 0.2 here, unlike Minecraft, which adds random speed, spread, a sound
        // and particles.
        item.func_70016_h(facing.func_82601_c() * 0.2, facing.func_96559_d() * 0.2, facing.func_82599_e() * 0.2);
        source.func_82618_k().func_72838_d(item);
        return stack;
    }
}
