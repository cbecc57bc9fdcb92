package rc55.mc.cauldronpp.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionHelper;

import rc55.mc.cauldronpp.item.CauldronppItems;

/**
 * A potion's damage value alone decides its effects, colour and name, by the host's potion rules.
 */
public class CppPotionHelper {
    public static List<PotionEffect> getEffects(int damage) {
        List<PotionEffect> effects = PotionHelper.func_77917_b(damage, false);
        // The host gives null when there is no effect; callers get an empty list instead.
        return effects == null ? new ArrayList<>() : effects;
    }

    /**
     * Damage values with no effect get the colour of an empty list.
     */
    public static int getPotionColor(int damage) {
        return PotionHelper.func_77911_a(getEffects(damage));
    }

    public static String getPotionPrefixTranslationKey(int damage) {
        return PotionHelper.func_77905_c(damage);
    }

    /**
     * Type 0 is drinkable, 1 splash and 2 lingering.
     */
    public static ItemStack getPotionItem(byte type, int damage) {
        // Any type other than 0 or 1 gives a lingering potion.
        Item item = type == 0 ? CauldronppItems.CPP_POTION : type == 1 ? CauldronppItems.CPP_SPLASH_POTION : CauldronppItems.CPP_LINGERING_POTION;
        return new ItemStack(item, 1, damage);
    }
}
