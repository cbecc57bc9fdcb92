// Stand-in for Minecraft's EntityLivingBase: health, damage and active potion effects.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private float health = 20.0F;
    private int arrowCount;
    private final Map<Integer, PotionEffect> activePotions = new HashMap<>();

    public EntityLivingBase(World world) {
        super(world);
    }

    @Override
    protected void func_70088_a() {
    }

    /** Living entities touch the blocks they stand in each tick. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        func_145775_I();
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = health;
    }

    public void func_70691_i(float amount) {
        // Capped at 20 and applied at any health here, while Minecraft caps at max health and
        // heals only above 0.
        health = Math.min(20.0F, health + amount);
    }

    /** Fire damage passes over a fire-immune entity; health at 0 kills. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70128_L || source.func_76347_k() && func_70045_F()) return false;
        // Damage lands in full here, with no armour, potion or hurt-cooldown checks as in
        // Minecraft.
        health -= amount;
        if (health <= 0.0F) func_70106_y();
        return true;
    }

    @Override
    public boolean func_70067_L() {
        return !field_70128_L;
    }

    public ItemStack func_70694_bm() {
        return null;
    }

    /** An effect already active keeps the stronger amplifier, then the longer duration. */
    public void func_70690_d(PotionEffect effect) {
        activePotions.merge(effect.func_76456_a(), effect, (old, added) -> added.func_76458_c() > old.func_76458_c()
                || added.func_76458_c() == old.func_76458_c() && added.func_76459_b() > old.func_76459_b() ? added : old);
    }

    public PotionEffect func_70660_b(Potion potion) {
        return activePotions.get(potion.field_76415_H);
    }

    public int func_85035_bI() {
        return arrowCount;
    }

    public void func_85034_r(int count) {
        arrowCount = count;
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
        health = nbt.func_74760_g("HealF");
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74776_a("HealF", health);
    }
}
