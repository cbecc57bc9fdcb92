// Stand-in for Minecraft's Blocks: the vanilla blocks the mod touches, at their ids.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCauldron;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = register(0, new Block(Material.field_151579_a));
    public static final Block field_150348_b = register(1, new Block(Material.field_151576_e));
    public static final Block field_150367_z = register(23, new BlockDispenser());
    public static final Block field_150383_bp = register(118, new BlockCauldron());

    private static Block register(int id, Block block) {
        Block.field_149771_c.put(id, block);
        return block;
    }
}
