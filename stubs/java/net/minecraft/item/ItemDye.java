// Stand-in for Minecraft's ItemDye: sixteen colours by damage value.
package net.minecraft.item;

public class ItemDye extends Item {
    public static final int[] field_150922_c = {0x000000, 0xFF0000, 0x00FF00, 0x804000, 0x0000FF, 0x800080, 0x008080, 0xC0C0C0,
            0x808080, 0xFFC0CB, 0x80FF00, 0xFFFF00, 0x80C0FF, 0xFF00FF, 0xFF8000, 0xFFFFFF};

    public ItemDye() {
        func_77627_a(true);
    }
}
