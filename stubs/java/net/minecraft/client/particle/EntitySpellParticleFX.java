// Stand-in for Minecraft's EntitySpellParticleFX.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class EntitySpellParticleFX extends EntityFX {
    public int textureIndex = 128;

    public EntitySpellParticleFX(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    public void func_70589_b(int index) {
        textureIndex = index;
    }
}
