// Stand-in for Minecraft's Items: the vanilla items the mod touches, at their ids.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemPotion;

public class Items {
    public static final ItemBow field_151031_f = register(261, new ItemBow());
    public static final Item field_151032_g = register(262, new Item());
    public static final Item field_151133_ar = register(325, new Item().func_77625_d(16));
    public static final Item field_151131_as = register(326, new Item().func_77625_d(1));
    public static final Item field_151129_at = register(327, new Item().func_77625_d(1));
    public static final Item field_151100_aR = register(351, new ItemDye());
    public static final ItemPotion field_151068_bn = register(373, new ItemPotion());
    public static final Item field_151069_bo = register(374, new Item());

    private static <T extends Item> T register(int id, T item) {
        Item.field_150901_e.put(id, item);
        return item;
    }
}
