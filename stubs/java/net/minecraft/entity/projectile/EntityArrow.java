// Stand-in for Minecraft's EntityArrow: the members its subclasses override; it flies no arrow of its own.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityArrow extends Entity implements IProjectile {
    public EntityArrow(World world) {
        super(world);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public void func_70186_c(double x, double y, double z, float speed, float inaccuracy) {
    }

    /**
     * Fixed at 2.0, and the setters below ignore their arguments, where Minecraft's arrow stores
     * and uses them.
     */
    public double func_70242_d() {
        return 2.0;
    }

    public void func_70239_b(double damage) {
    }

    public void func_70240_a(int knockback) {
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
    }
}
