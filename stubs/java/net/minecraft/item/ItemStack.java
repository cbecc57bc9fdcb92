// Stand-in for Minecraft's ItemStack: item, size, damage and tag.
package net.minecraft.item;

import java.text.DecimalFormat;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public final class ItemStack {
    public static final DecimalFormat field_111284_a = new DecimalFormat("#.###");
    public int field_77994_a;
    public NBTTagCompound field_77990_d;
    private final Item item;
    private int damage;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        field_77994_a = size;
        this.damage = damage;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return damage;
    }

    public int func_77976_d() {
        return item.field_77777_bU;
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(item, amount, damage);
        // Shares the tag object, where Minecraft gives the split stack its own copy.
        split.field_77990_d = field_77990_d;
        field_77994_a -= amount;
        return split;
    }

    /** Wears down an item that has durability, except in a creative player's hands; a worn-out stack loses one. */
    public void func_77972_a(int amount, EntityLivingBase user) {
        // Unlike Minecraft, Unbreaking never spares the item a point of wear here.
        if (item.func_77612_l() <= 0 || user instanceof EntityPlayer && ((EntityPlayer) user).field_71075_bZ.field_75098_d) return;
        damage += amount;
        if (damage > item.func_77612_l()) {
            field_77994_a--;
            damage = 0;
        }
    }

    /**
     * Stores one compound keyed by enchantment id, unlike Minecraft's list of compounds with short
     * id and lvl values.
     */
    public void func_77966_a(Enchantment enchantment, int level) {
        if (field_77990_d == null) field_77990_d = new NBTTagCompound();
        NBTTagCompound enchantments = field_77990_d.func_74775_l("ench");
        enchantments.func_74768_a(String.valueOf(enchantment.field_77352_x), level);
        field_77990_d.func_74782_a("ench", enchantments);
    }

    public ItemStack func_77950_b(World world, EntityPlayer player) {
        return item.func_77654_b(this, world, player);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74768_a("id", Item.func_150891_b(item));
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.func_74768_a("Damage", damage);
        if (field_77990_d != null) nbt.func_74782_a("tag", field_77990_d);
        return nbt;
    }

    /** Null when the tag names no known item. */
    public static ItemStack func_77949_a(NBTTagCompound nbt) {
        Item item = Item.func_150899_d(nbt.func_74762_e("id"));
        if (item == null) return null;
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"), nbt.func_74762_e("Damage"));
        if (nbt.func_150297_b("tag", 10)) stack.field_77990_d = nbt.func_74775_l("tag");
        return stack;
    }
}
