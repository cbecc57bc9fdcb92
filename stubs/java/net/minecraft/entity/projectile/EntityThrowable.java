// Stand-in for Minecraft's EntityThrowable: starts at its thrower's eyes, moves and falls each tick, and calls onImpact on a block or a living entity.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity implements IProjectile {
    private EntityLivingBase field_70192_c;
    private int ticksInAir;

    public EntityThrowable(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, EntityLivingBase thrower) {
        this(world);
        field_70192_c = thrower;
        func_70012_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e(), thrower.field_70161_v, thrower.field_70177_z, thrower.field_70125_A);
        float yaw = field_70177_z / 180.0F * (float) Math.PI, pitch = field_70125_A / 180.0F * (float) Math.PI;
        // The speed is fixed at 0.5 here, where Minecraft lets each kind of throwable choose its
        // own.
        func_70186_c(-MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch), -MathHelper.func_76126_a(pitch),
                MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch), 0.5F, 1.0F);
    }

    public EntityThrowable(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    protected abstract void func_70184_a(MovingObjectPosition pos);

    public EntityLivingBase func_85052_h() {
        return field_70192_c;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public void func_70186_c(double x, double y, double z, float speed, float inaccuracy) {
        // Ignores the inaccuracy, unlike Minecraft, which adds Gaussian scatter scaled by it.
        double length = Math.sqrt(x * x + y * y + z * z);
        func_70016_h(x / length * speed, y / length * speed, z / length * speed);
    }

    /** The thrower is passed over for its first 5 ticks in the air; the nearest hit counts. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        Vec3 from = Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
        Vec3 to = Vec3.func_72443_a(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        MovingObjectPosition hit = field_70170_p.func_147447_a(from, to, false, true, false);
        double nearest = hit == null ? Double.MAX_VALUE : from.func_72438_d(hit.field_72307_f);
        ticksInAir++;
        for (Entity entity : field_70170_p.func_72839_b(this, field_70121_D.func_72321_a(field_70159_w, field_70181_x, field_70179_y).func_72314_b(1.0, 1.0, 1.0))) {
            if (!(entity instanceof EntityLivingBase) || entity == field_70192_c && ticksInAir < 5) continue;
            MovingObjectPosition entityHit = entity.field_70121_D.func_72314_b(0.3, 0.3, 0.3).func_72327_a(from, to);
            if (entityHit != null && from.func_72438_d(entityHit.field_72307_f) < nearest) {
                nearest = from.func_72438_d(entityHit.field_72307_f);
                hit = new MovingObjectPosition(entity);
            }
        }
        if (hit != null) func_70184_a(hit);
        field_70159_w *= 0.99;
        // Drag and gravity are fixed here, with no slower movement in water as in Minecraft.
        field_70181_x = field_70181_x * 0.99 - 0.03;
        field_70179_y *= 0.99;
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
    }

    /**
     * Loads and saves nothing, unlike Minecraft, which keeps the throwable's state in the tag.
     */
    @Override
    public void func_70037_a(NBTTagCompound nbt) {
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
    }
}
