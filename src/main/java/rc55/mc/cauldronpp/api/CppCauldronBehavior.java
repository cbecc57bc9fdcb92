package rc55.mc.cauldronpp.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import rc55.mc.cauldronpp.tileEntity.CppCauldronTileEntity;

/**
 * What right-clicking the cauldron with an item does; returns whether the click was used.
 */
@FunctionalInterface
public interface CppCauldronBehavior {
    boolean interact(World world, int x, int y, int z, int meta, CppCauldronTileEntity cauldron, EntityPlayer player, ItemStack stack);

    CppCauldronBehavior EMPTY = (world, x, y, z, meta, cauldron, player, stack) -> false;

    /**
     * There is one behaviour per item. Damage values, such as water bottle against potion, are
     * told apart inside the lambda.
     */
    Map<Item, CppCauldronBehavior> behaviorMap = Utils.make(new HashMap<>(), map -> {
        // A water bucket fills an empty cauldron, or water with room, to level 3.
        map.put(Items.field_151131_as, (world, x, y, z, meta, cauldron, player, stack) -> {
            if (!hasRoomForWater(cauldron)) return false;
            cauldron.setLiquidType(CppCauldronLiquidType.WATER);
            // This tops the level up to 3 whatever it was; at level 1 it adds 2.
            cauldron.increase(3 - cauldron.getLiquidLevel());
            giveBack(world, x, y, z, player, stack, new ItemStack(Items.field_151133_ar));
            // Metadata 0 leaves the block unlit, since only empty or water cauldrons get here.
            update(world, x, y, z, 0, cauldron);
            return true;
        });
        // A lava bucket fills an empty cauldron with lava, which lights the block.
        map.put(Items.field_151129_at, (world, x, y, z, meta, cauldron, player, stack) -> {
            if (!cauldron.isEmpty()) return false;
            cauldron.setLiquidType(CppCauldronLiquidType.LAVA);
            cauldron.increase(3);
            giveBack(world, x, y, z, player, stack, new ItemStack(Items.field_151133_ar));
            update(world, x, y, z, 1, cauldron);
            return true;
        });
        // An empty bucket takes a full cauldron of water or lava.
        map.put(Items.field_151133_ar, (world, x, y, z, meta, cauldron, player, stack) -> {
            boolean lava = cauldron.getLiquidType() == CppCauldronLiquidType.LAVA;
            // Only a full cauldron, with no room for one more level, of plain water or lava is
            // taken. Coloured water is refused.
            if (cauldron.canIncrease(1) || !(cauldron.isWater() || lava)) return false;
            // The level drops from 3 to 0. The liquid type stays as it was, but the cauldron now
            // counts as empty by its level.
            cauldron.decrease(3);
            giveBack(world, x, y, z, player, stack, new ItemStack(lava ? Items.field_151129_at : Items.field_151131_as));
            // Metadata 0 puts out the light that lava turned on.
            update(world, x, y, z, 0, cauldron);
            return true;
        });
        // A glass bottle takes one level of water as a water bottle.
        map.put(Items.field_151069_bo, (world, x, y, z, meta, cauldron, player, stack) -> {
            if (cauldron.isEmpty() || !cauldron.isWater()) return false;
            cauldron.decrease(1);
            // Damage 0 makes this a water bottle.
            giveBack(world, x, y, z, player, stack, new ItemStack(Items.field_151068_bn, 1, 0));
            update(world, x, y, z, 0, cauldron);
            return true;
        });
        // A water bottle (potion damage 0) adds one level of water when there is room.
        map.put(Items.field_151068_bn, (world, x, y, z, meta, cauldron, player, stack) -> {
            // Only damage 0 counts as water; a potion with an effect is refused.
            if (stack.func_77960_j() != 0 || !hasRoomForWater(cauldron)) return false;
            cauldron.setLiquidType(CppCauldronLiquidType.WATER);
            cauldron.increase(1);
            giveBack(world, x, y, z, player, stack, new ItemStack(Items.field_151069_bo));
            update(world, x, y, z, 0, cauldron);
            return true;
        });
        // A dye turns water or coloured water into coloured water of the dye's colour.
        map.put(Items.field_151100_aR, (world, x, y, z, meta, cauldron, player, stack) -> {
            if (cauldron.isEmpty() || !(cauldron.isWater() || cauldron.getLiquidType() == CppCauldronLiquidType.COLORED_WATER)) return false;
            cauldron.setLiquidType(CppCauldronLiquidType.COLORED_WATER);
            // The dye's damage value picks its colour from the dye colour table. The level stays
            // the same.
            cauldron.setColor(ItemDye.field_150922_c[stack.func_77960_j()]);
            // The dye is used up and nothing is given back.
            giveBack(world, x, y, z, player, stack, null);
            update(world, x, y, z, 0, cauldron);
            return true;
        });
    });

    /**
     * Water goes into an empty cauldron, or one of water that is not full.
     */
    static boolean hasRoomForWater(CppCauldronTileEntity cauldron) {
        // && binds before ||, so this means empty, or (water and not full). Lava and coloured
        // water are refused.
        return cauldron.isEmpty() || cauldron.isWater() && cauldron.canIncrease(1);
    }

    /**
     * Stores the metadata (nonzero lights the block), marks the cauldron changed and resends the
     * block to clients.
     */
    static void update(World world, int x, int y, int z, int meta, CppCauldronTileEntity cauldron) {
        // Flag 2 sends the metadata change to clients.
        world.func_72921_c(x, y, z, meta, 2);
        cauldron.func_70296_d();
        // This resends the block, which makes clients ask for the tile entity's description
        // packet.
        world.func_147471_g(x, y, z);
    }

    /**
     * Uses up one held item and hands the result back, dropping it above the cauldron when the
     * inventory is full. Creative players keep what they hold.
     */
    static void giveBack(World world, int x, int y, int z, EntityPlayer player, ItemStack held, ItemStack result) {
        // Creative players lose nothing and receive nothing.
        if (player.field_71075_bZ.field_75098_d) return;
        // When the last item is used, the result takes over the selected slot. A null result, as
        // with dye, leaves the slot empty.
        if (--held.field_77994_a <= 0) {
            player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, result);
        } else if (result != null && !player.field_71071_by.func_70441_a(result)) {
            world.func_72838_d(new EntityItem(world, x + 0.5, y + 1.5, z + 0.5, result));
        }
    }
}
