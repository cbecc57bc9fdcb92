// Stand-in for Minecraft's EnchantmentHelper: levels read from a stack's "ench" tag; no thorns-like hooks.
package net.minecraft.enchantment;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static int func_77506_a(int id, ItemStack stack) {
        // Reads a compound keyed by id; Minecraft's "ench" is a list of id and level.
        return stack == null || stack.field_77990_d == null ? 0 : stack.field_77990_d.func_74775_l("ench").func_74762_e(String.valueOf(id));
    }

    public static void func_151384_a(EntityLivingBase target, Entity attacker) {
    }

    public static void func_151385_b(EntityLivingBase attacker, Entity target) {
    }
}
