// Stand-in for Minecraft's IBlockSource: the dispenser block, its position being the block's centre.
package net.minecraft.dispenser;

import net.minecraft.world.World;

public interface IBlockSource extends IPosition {
    World func_82618_k();

    int func_82620_h();
}
