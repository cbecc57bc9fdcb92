// Stand-in for Minecraft's BlockCauldron: an iron block that is not a full cube.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockCauldron extends Block {
    public BlockCauldron() {
        super(Material.field_151573_f);
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }
}
