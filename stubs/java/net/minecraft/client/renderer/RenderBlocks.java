// Stand-in for Minecraft's RenderBlocks: logs each block and face it draws, with the bounds, in GL11.calls.
package net.minecraft.client.renderer;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

import org.lwjgl.opengl.GL11;

public class RenderBlocks {
    private double[] bounds = {0, 0, 0, 1, 1, 1};

    public void func_147782_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        bounds = new double[] {minX, minY, minZ, maxX, maxY, maxZ};
    }

    /**
     * Only logs here and always returns true, unlike Minecraft, which draws the visible faces and
     * returns whether any were drawn.
     */
    public boolean func_147784_q(Block block, int x, int y, int z) {
        GL11.calls.add("block " + x + " " + y + " " + z + " " + Arrays.toString(bounds));
        return true;
    }

    private void face(String side, IIcon icon) {
        GL11.calls.add("face " + side + " " + Arrays.toString(bounds));
    }

    public void func_147768_a(Block block, double x, double y, double z, IIcon icon) {
        face("down", icon);
    }

    public void func_147806_b(Block block, double x, double y, double z, IIcon icon) {
        face("up", icon);
    }

    public void func_147761_c(Block block, double x, double y, double z, IIcon icon) {
        face("north", icon);
    }

    public void func_147734_d(Block block, double x, double y, double z, IIcon icon) {
        face("south", icon);
    }

    public void func_147798_e(Block block, double x, double y, double z, IIcon icon) {
        face("west", icon);
    }

    public void func_147764_f(Block block, double x, double y, double z, IIcon icon) {
        face("east", icon);
    }
}
