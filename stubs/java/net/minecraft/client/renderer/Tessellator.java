// Stand-in for Minecraft's Tessellator: counts vertices and logs each draw in GL11.calls.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();
    private int vertices;

    public void func_78382_b() {
        vertices = 0;
    }

    public void func_78375_b(float x, float y, float z) {
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        vertices++;
    }

    public int func_78381_a() {
        GL11.calls.add("draw " + vertices + " vertices");
        return vertices;
    }
}
