// Stand-in for Minecraft's BlockDispenser: the behaviour registry, its facing and its output position.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.dispenser.IPosition;
import net.minecraft.dispenser.PositionImpl;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.RegistryDefaulted;

public class BlockDispenser extends Block {
    public static final RegistryDefaulted field_149943_a = new RegistryDefaulted(new BehaviorDefaultDispenseItem());

    public BlockDispenser() {
        super(Material.field_151576_e);
    }

    /** The low three bits of the metadata. */
    public static EnumFacing func_149937_b(int meta) {
        return EnumFacing.values()[(meta & 7) % 6];
    }

    /** 0.7 of a block out of the centre, towards the facing. */
    public static IPosition func_149939_a(IBlockSource source) {
        EnumFacing facing = func_149937_b(source.func_82620_h());
        return new PositionImpl(source.func_82615_a() + 0.7 * facing.func_82601_c(), source.func_82617_b() + 0.7 * facing.func_96559_d(),
                source.func_82616_c() + 0.7 * facing.func_82599_e());
    }
}
