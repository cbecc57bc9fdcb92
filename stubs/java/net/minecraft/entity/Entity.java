// Stand-in for Minecraft's Entity: position, motion, rotation, box, fire, watched data and NBT through the subclass hooks.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public final AxisAlignedBB field_70121_D = new AxisAlignedBB();
    public float field_70129_M;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public boolean field_70128_L;
    public double field_70155_l = 1.0;
    public int field_70151_c;
    protected boolean field_70178_ae;
    protected Random field_70146_Z = new Random();
    protected DataWatcher field_70180_af = new DataWatcher();

    public Entity(World world) {
        field_70170_p = world;
        func_70107_b(0.0, 0.0, 0.0);
        func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound nbt);

    protected abstract void func_70014_b(NBTTagCompound nbt);

    /** The box is centred on x and z and stands on y less the y offset. */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float half = field_70130_N / 2.0F;
        field_70121_D.func_72324_b(x - half, y - field_70129_M, z - half, x + half, y - field_70129_M + field_70131_O, z + half);
    }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        // The box is rebuilt centred on the position here, while Minecraft keeps the box's min
        // corner and moves only its max.
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70126_B = field_70177_z = yaw;
        field_70127_C = field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    protected void func_70101_b(float yaw, float pitch) {
        field_70177_z = yaw % 360.0F;
        field_70125_A = pitch % 360.0F;
    }

    public void func_70016_h(double x, double y, double z) {
        field_70159_w = x;
        field_70181_x = y;
        field_70179_y = z;
    }

    public void func_70024_g(double x, double y, double z) {
        field_70159_w += x;
        field_70181_x += y;
        field_70179_y += z;
    }

    public void func_70071_h_() {
        func_70030_z();
    }

    /** Keeps the last rotation and burns down the fire. */
    public void func_70030_z() {
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        // Burning deals no damage here and drops by one even for fire-immune entities, unlike
        // Minecraft, which hurts every 20 ticks and burns immune ones down by 4.
        if (field_70151_c > 0) field_70151_c--;
    }

    /** Fire lasts the given seconds unless it already lasts longer. */
    public void func_70015_d(int seconds) {
        field_70151_c = Math.max(field_70151_c, seconds * 20);
    }

    public void func_70066_B() {
        field_70151_c = 0;
    }

    public boolean func_70027_ad() {
        return field_70151_c > 0;
    }

    public boolean func_70045_F() {
        return field_70178_ae;
    }

    /** The stand-in world has no water or weather. */
    public boolean func_70090_H() {
        return false;
    }

    public boolean func_70026_G() {
        return false;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public boolean func_70067_L() {
        return false;
    }

    public void func_70100_b_(EntityPlayer player) {
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public double func_70068_e(Entity other) {
        double x = field_70165_t - other.field_70165_t, y = field_70163_u - other.field_70163_u, z = field_70161_v - other.field_70161_v;
        return x * x + y * y + z * z;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public void func_70076_C() {
        func_70106_y();
    }

    public String func_70005_c_() {
        // Gives the simple class name here, unlike Minecraft, which translates the entity's
        // registered name.
        return getClass().getSimpleName();
    }

    public void func_85030_a(String sound, float volume, float pitch) {
        field_70170_p.func_72956_a(this, sound, volume, pitch);
    }

    /** Tells each block inside the box that this entity touches it. */
    protected void func_145775_I() {
        AxisAlignedBB box = field_70121_D;
        for (int x = MathHelper.func_76128_c(box.field_72340_a + 0.001); x <= MathHelper.func_76128_c(box.field_72336_d - 0.001); x++) {
            for (int y = MathHelper.func_76128_c(box.field_72338_b + 0.001); y <= MathHelper.func_76128_c(box.field_72337_e - 0.001); y++) {
                for (int z = MathHelper.func_76128_c(box.field_72339_c + 0.001); z <= MathHelper.func_76128_c(box.field_72334_f - 0.001); z++) {
                    Block block = field_70170_p.func_147439_a(x, y, z);
                    block.func_149670_a(field_70170_p, x, y, z, this);
                }
            }
        }
    }

    public void func_70109_d(NBTTagCompound nbt) {
        // Position is stored as three doubles here, unlike Minecraft, which writes a "Pos" list
        // alongside motion, rotation and fire.
        nbt.func_74780_a("PosX", field_70165_t);
        nbt.func_74780_a("PosY", field_70163_u);
        nbt.func_74780_a("PosZ", field_70161_v);
        func_70014_b(nbt);
    }

    public void func_70020_e(NBTTagCompound nbt) {
        func_70107_b(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"));
        func_70037_a(nbt);
    }
}
