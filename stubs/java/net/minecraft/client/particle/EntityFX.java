// Stand-in for Minecraft's EntityFX: a particle with its motion and colour.
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFX extends Entity {
    public float field_70552_h = 1.0F;
    public float field_70553_i = 1.0F;
    public float field_70551_j = 1.0F;

    public EntityFX(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world);
        func_70105_a(0.2F, 0.2F);
        func_70107_b(x, y, z);
        // Motion is set exactly as given in this stub, unlike Minecraft, which adds random spread
        // and rescales it.
        func_70016_h(velocityX, velocityY, velocityZ);
    }

    public void func_70538_b(float r, float g, float b) {
        field_70552_h = r;
        field_70553_i = g;
        field_70551_j = b;
    }

    public EntityFX func_70543_e(float multiplier) {
        func_70016_h(field_70159_w * multiplier, field_70181_x * multiplier, field_70179_y * multiplier);
        return this;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
    }
}
