// Stand-in for Minecraft's Item: the id registry and the hooks an item overrides.
package net.minecraft.item;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {
    public static final BiMap<Integer, Item> field_150901_e = HashBiMap.create();
    protected static Random field_77697_d = new Random();
    protected int field_77777_bU = 64;
    protected IIcon field_77791_bV;
    private int maxDamage;
    private boolean hasSubtypes;
    private CreativeTabs tab;
    private String unlocalizedName;
    private String iconString;

    public static int func_150891_b(Item item) {
        return field_150901_e.inverse().getOrDefault(item, 0);
    }

    public static Item func_150899_d(int id) {
        return field_150901_e.get(id);
    }

    /** A block's item shares its id. */
    public static Item func_150898_a(Block block) {
        return func_150899_d(Block.func_149682_b(block));
    }

    public Item func_77625_d(int maxStackSize) {
        field_77777_bU = maxStackSize;
        return this;
    }

    public Item func_77627_a(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    /** Only an item without subtypes wears down. */
    public int func_77612_l() {
        // Gives 0 for an item with subtypes, where Minecraft returns the set maximum and checks
        // for subtypes separately.
        return hasSubtypes ? 0 : maxDamage;
    }

    public Item func_111206_d(String iconString) {
        this.iconString = iconString;
        return this;
    }

    protected String func_111208_A() {
        return iconString;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_77640_w() {
        return tab;
    }

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    public String func_77653_i(ItemStack stack) {
        return StatCollector.func_74838_a(func_77658_a() + ".name").trim();
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> infoList, boolean advanced) {
    }

    public void func_150895_a(Item item, CreativeTabs tab, List<ItemStack> items) {
        items.add(new ItemStack(item, 1, 0));
    }

    public void func_94581_a(IIconRegister register) {
        field_77791_bV = register.func_94245_a(func_111208_A());
    }

    public IIcon func_77617_a(int damage) {
        return field_77791_bV;
    }

    /**
     * Ignores its argument, unlike Minecraft, which records the container item.
     */
    public Item func_77642_a(Item containerItem) {
        return this;
    }

    public int func_77626_a(ItemStack stack) {
        return 0;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public void func_77615_a(ItemStack stack, World world, EntityPlayer player, int ticksLeft) {
    }
}
