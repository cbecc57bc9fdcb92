// Stand-in for Minecraft's BlockSourceImpl.
package net.minecraft.dispenser;

import net.minecraft.world.World;

public class BlockSourceImpl implements IBlockSource {
    private final World world;
    private final int x, y, z;

    public BlockSourceImpl(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public World func_82618_k() {
        return world;
    }

    @Override
    public int func_82620_h() {
        return world.func_72805_g(x, y, z);
    }

    @Override
    public double func_82615_a() {
        return x + 0.5;
    }

    @Override
    public double func_82617_b() {
        return y + 0.5;
    }

    @Override
    public double func_82616_c() {
        return z + 0.5;
    }
}
