// Stand-in for Minecraft's ModelRenderer: keeps its boxes with the texture size they were made at and logs each one it renders in GL11.calls.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ModelRenderer {
    private final List<float[]> boxes = new ArrayList<>();
    private int textureWidth = 64, textureHeight = 32;

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
    }

    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float scale) {
        boxes.add(new float[] {x, y, z, width, height, depth, textureWidth, textureHeight});
    }

    /**
     * Texture offsets are ignored here; Minecraft uses them to map each box.
     */
    public ModelRenderer func_78784_a(int x, int y) {
        return this;
    }

    public ModelRenderer func_78787_b(int width, int height) {
        textureWidth = width;
        textureHeight = height;
        return this;
    }

    public void func_78785_a(float scale) {
        for (float[] box : boxes) GL11.calls.add("box " + Arrays.toString(box) + " scale " + scale);
    }
}
