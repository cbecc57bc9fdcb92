/*
 * Implements a cauldron block that keeps its liquid state in a CppCauldronTileEntity, one per
 * block, and drives right-clicks, entity contact, rain and an integer output through that tile
 * entity. On the server, a right-click looks up a CppCauldronBehavior in behaviorMap by the held
 * item, falling back to EMPTY, so item interactions live in that map rather than here. Entity
 * contact compares the entity's lower bound with a height derived from the liquid level, then
 * either puts out burning entities in water or hurts them in lava. When the tile entity is missing
 * or of another type, handlers return 0, do nothing, or defer to BlockCauldron.
 */
package rc55.mc.cauldronpp.block;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCauldron;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import rc55.mc.cauldronpp.api.CppCauldronBehavior;
import rc55.mc.cauldronpp.api.CppCauldronLiquidType;
import rc55.mc.cauldronpp.api.Utils;
import rc55.mc.cauldronpp.tileEntity.CppCauldronTileEntity;

public class CppCauldronBlock extends BlockCauldron implements ITileEntityProvider {
	/**
	 * Memoized, so func_149682_b(this) is evaluated lazily on the first func_149645_b call and the
	 * same value is returned afterwards.
	 */
	private final Supplier<Integer> renderId;

	public CppCauldronBlock() {
		field_149758_A = true;
		func_149711_c(2.0F);
		func_149658_d("cauldron");
		func_149663_c("cauldronpp.cauldron");
		func_149647_a(CreativeTabs.field_78038_k);
		func_149675_a(true);
		renderId = Suppliers.memoize(() -> func_149682_b(this));
	}

	/**
	 * A world value of 0 at this position keeps the parent's light value, and any other value
	 * gives full light 15.
	 */
	@Override public int getLightValue(IBlockAccess world, int x, int y, int z) { return world.func_72805_g(x, y, z) == 0 ? super.getLightValue(world, x, y, z) : 15; }
	@Override public void func_149749_a(World world, int x, int y, int z, Block blockBroken, int meta) { super.func_149749_a(world, x, y, z, blockBroken, meta); world.func_147475_p(x, y, z); }
	/**
	 * The parent's result is discarded: with no tile entity this returns false, otherwise the tile
	 * entity's own handler decides.
	 */
	@Override public boolean func_149696_a(World world, int x, int y, int z, int eventId, int eventData) { super.func_149696_a(world, x, y, z, eventId, eventData); TileEntity tileEntity = world.func_147438_o(x, y, z); return tileEntity != null && tileEntity.func_145842_c(eventId, eventData); }
	@Override public TileEntity func_149915_a(World world, int meta) { return new CppCauldronTileEntity(); }
	@Override public int func_149645_b() { return renderId.get(); }
	@Override public boolean func_149686_d() { return super.func_149686_d(); }

	@SideOnly(Side.CLIENT)
	@Override
	public String func_149641_N() {
		// When field_149768_d is unset, the name is built from the vanilla cauldron's block id and
		// this block's func_149739_a result.
		return field_149768_d == null ? "MISSING_ICON_BLOCK_" + func_149682_b(Blocks.field_150383_bp) + "_" + super.func_149739_a() : field_149768_d;
	}

	@Override
	public Item func_149650_a(int meta, Random random, int fortune) {
		return Item.func_150898_a(this);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public Item func_149694_d(World world, int x, int y, int z) {
		return Item.func_150898_a(this);
	}
	
	@Override
	public int func_149736_g(World world, int x, int y, int z, int side) {
		if(world.func_147438_o(x, y, z) instanceof CppCauldronTileEntity) {
			CppCauldronTileEntity tileEntity = (CppCauldronTileEntity) world.func_147438_o(x, y, z);
			// Each liquid type id takes a band of three values above the level, and an empty
			// cauldron gives 0: level 2 with type id 3 gives 2 + (3 - 1) * 3 = 8, and type id 1
			// gives the level itself.
			return tileEntity.isEmpty() ? 0 : tileEntity.getLiquidLevel() + (tileEntity.getLiquidType().getId() - 1) * 3;
		}
		return 0;
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float subX, float subY, float subZ) {
		// On the client side this only notifies about the block and reports the click as handled,
		// so behaviors run on the server alone.
		if(world.field_72995_K) {
			world.markAndNotifyBlock(x, y, z, world.func_72938_d(x, z), this, this, 2);
			return true;
		}
		if(world.func_147438_o(x, y, z) instanceof CppCauldronTileEntity) {
			CppCauldronTileEntity cauldron = (CppCauldronTileEntity) world.func_147438_o(x, y, z);
			int meta = world.func_72805_g(x, y, z);
			// The held item selects the behavior, and items with no entry get
			// CppCauldronBehavior.EMPTY, so an unmapped item still returns EMPTY's interact
			// result.
			return CppCauldronBehavior.behaviorMap.getOrDefault(Utils.getItemFromStack(player.func_70694_bm()), CppCauldronBehavior.EMPTY).interact(world, x, y, z, meta, cauldron, player, player.func_70694_bm());
		} else return super.func_149727_a(world, x, y, z, player, side, subX, subY, subZ);
	}
	
	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity) {
		if(world.func_147438_o(x, y, z) instanceof CppCauldronTileEntity) {
			CppCauldronTileEntity cauldron = (CppCauldronTileEntity) world.func_147438_o(x, y, z);
			int level = cauldron.getLiquidLevel();
			// The surface sits 6/16 above the block base plus 3/16 per level: level 2 gives y +
			// 12/16 = y + 0.75.
			float liquidHeight = y + (6.0f + 3 * level) / 16.0f;
			// Runs only on the server, only with liquid present, and only when the entity's lower
			// bound is at or below the liquid surface.
			if(!world.field_72995_K && level > 0 && entity.field_70121_D.field_72338_b <= liquidHeight) {
				if(cauldron.isWater() || cauldron.getLiquidType() == CppCauldronLiquidType.COLORED_WATER) {
					if(entity.func_70027_ad()) {
						entity.func_70066_B();
						// Putting out a fire costs one level, and update is then called with meta
						// 0 so the cauldron's state is refreshed after the change.
						cauldron.decrease(1);
						CppCauldronBehavior.update(world, x, y, z, 0, cauldron);
					}
				} else if(cauldron.getLiquidType() == CppCauldronLiquidType.LAVA) {
					// Unless func_70045_F is true, each contact with lava deals 4.0 damage and
					// calls func_70015_d with 15.
					if(!entity.func_70045_F()) {
						entity.func_70097_a(DamageSource.field_76371_c, 4.0f);
						entity.func_70015_d(15);
					}
				}
			}
		}
	}
	
	@Override
	public void func_149639_l(World world, int x, int y, int z) {
		// When rain or snow hits, there is a 1 in 20 chance that an empty cauldron becomes water,
		// and the level of water rises by one only while there is room.
		if(world.field_73012_v.nextInt(20) == 1 && world.func_147438_o(x, y, z) instanceof CppCauldronTileEntity) {
			CppCauldronTileEntity cauldron = (CppCauldronTileEntity) world.func_147438_o(x, y, z);
			// Setting the type first lets the next line raise an empty cauldron straight to level
			// 1 in the same call.
			if(cauldron.isEmpty()) cauldron.setLiquidType(CppCauldronLiquidType.WATER);
			if(cauldron.isWater() && cauldron.canIncrease(1)) cauldron.increase(1);
		}
	}
}
