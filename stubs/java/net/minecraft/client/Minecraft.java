// Stand-in for Minecraft's client: only its effect renderer.
package net.minecraft.client;

import net.minecraft.client.particle.EffectRenderer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final EffectRenderer field_71452_i = new EffectRenderer();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
