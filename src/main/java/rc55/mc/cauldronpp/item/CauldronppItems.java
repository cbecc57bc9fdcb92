/*
 * Creates the mod's four item objects once, when the class first loads, so that registration and
 * every lookup share the same instances.
 */
package rc55.mc.cauldronpp.item;

import net.minecraft.item.Item;

public class CauldronppItems {
    // Potion types: 0 = drinkable, 1 = splash, 2 = lingering
    public static final Item CPP_POTION = new CppPotionItem((byte) 0);
    public static final Item CPP_SPLASH_POTION = new CppPotionItem((byte) 1);
    public static final Item CPP_LINGERING_POTION = new CppPotionItem((byte) 2);
    public static final Item CPP_TIPPED_ARROW = new TippedArrowItem().setDescription("description");
}
