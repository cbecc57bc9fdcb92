// Stand-in for FML's GameRegistry: gives blocks and items the next free id.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static final Map<Class<? extends TileEntity>, String> tileEntities = new HashMap<>();

    /** The block's item shares its id. */
    public static Block registerBlock(Block block, String name) {
        // This stub ignores the name, unlike FML, which registers the block and its item under it.
        int id = Block.field_149771_c.keySet().stream().max(Integer::compare).orElse(0) + 1;
        Block.field_149771_c.put(id, block);
        Item.field_150901_e.put(id, new ItemBlock(block));
        return block;
    }

    public static void registerItem(Item item, String name) {
        Item.field_150901_e.put(Item.field_150901_e.keySet().stream().max(Integer::compare).orElse(0) + 1, item);
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntity, String id) {
        tileEntities.put(tileEntity, id);
    }
}
