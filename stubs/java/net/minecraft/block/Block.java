// Stand-in for Minecraft's Block: the id registry and the hooks a block overrides, each doing nothing of its own.
package net.minecraft.block;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    public static final BiMap<Integer, Block> field_149771_c = HashBiMap.create();
    protected boolean field_149758_A;
    protected String field_149768_d;
    protected IIcon field_149761_L;
    private final Material material;
    private String unlocalizedName;

    public Block(Material material) {
        this.material = material;
    }

    /** -1 for a block that is not registered. */
    public static int func_149682_b(Block block) {
        return field_149771_c.inverse().getOrDefault(block, -1);
    }

    /** Air for an unknown id. */
    public static Block func_149729_e(int id) {
        return field_149771_c.getOrDefault(id, field_149771_c.get(0));
    }

    /**
     * The hardness is ignored in this stub, unlike Minecraft, which stores it as the block's
     * hardness.
     */
    public Block func_149711_c(float hardness) {
        return this;
    }

    public Block func_149658_d(String textureName) {
        field_149768_d = textureName;
        return this;
    }

    public Block func_149663_c(String name) {
        unlocalizedName = name;
        return this;
    }

    /**
     * The tab is ignored in this stub, unlike Minecraft, which sets the block's creative tab.
     */
    public Block func_149647_a(CreativeTabs tab) {
        return this;
    }

    /**
     * Random ticking is not recorded in this stub, unlike Minecraft.
     */
    protected Block func_149675_a(boolean tickRandomly) {
        return this;
    }

    public Material func_149688_o() {
        return material;
    }

    public String func_149739_a() {
        return "tile." + unlocalizedName;
    }

    public String func_149732_F() {
        return StatCollector.func_74838_a(func_149739_a() + ".name");
    }

    public String func_149641_N() {
        return field_149768_d;
    }

    public void func_149651_a(IIconRegister register) {
        field_149761_L = register.func_94245_a(func_149641_N());
    }

    public IIcon func_149691_a(int side, int meta) {
        return field_149761_L;
    }

    /**
     * Always 0 in this stub, unlike Forge, which returns the block's own light value.
     */
    public int getLightValue(IBlockAccess world, int x, int y, int z) {
        return 0;
    }

    public int func_149645_b() {
        return 0;
    }

    public boolean func_149686_d() {
        return true;
    }

    public Item func_149650_a(int meta, Random random, int fortune) {
        return Item.func_150898_a(this);
    }

    public Item func_149694_d(World world, int x, int y, int z) {
        return Item.func_150898_a(this);
    }

    /** A full cube, none for air. */
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return material == Material.field_151579_a ? null : AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
    }

    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
    }

    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
    }

    public boolean func_149696_a(World world, int x, int y, int z, int eventId, int eventData) {
        return false;
    }

    public int func_149736_g(World world, int x, int y, int z, int side) {
        return 0;
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float subX, float subY, float subZ) {
        return false;
    }

    public void func_149670_a(World world, int x, int y, int z, Entity entity) {
    }

    public void func_149639_l(World world, int x, int y, int z) {
    }
}
