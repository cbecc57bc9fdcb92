// Stand-in for Minecraft's Enchantment: the bow enchantments by id.
package net.minecraft.enchantment;

public class Enchantment {
    public static final Enchantment field_77345_t = new Enchantment(48);
    public static final Enchantment field_77344_u = new Enchantment(49);
    public static final Enchantment field_77343_v = new Enchantment(50);
    public final int field_77352_x;

    private Enchantment(int id) {
        field_77352_x = id;
    }
}
