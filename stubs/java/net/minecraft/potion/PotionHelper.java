// Stand-in for Minecraft's PotionHelper: a plain rule after the game's documented potion data values.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PotionHelper {
    /** The effect of the low four bits of a damage value; 0 and the unused values have none. */
    private static final Potion[] EFFECTS = {null, Potion.field_76428_l, Potion.field_76424_c, Potion.field_76426_n, Potion.field_76436_u,
            Potion.field_76432_h, Potion.field_76439_r, null, Potion.field_76437_t, Potion.field_76420_g, Potion.field_76421_d, null,
            Potion.field_76433_i, Potion.field_76427_o, Potion.field_76441_p, null};

    /** Bit 5 makes level II at half the time, bit 6 extends the time; null when there is no effect. */
    public static List<PotionEffect> func_77917_b(int damage, boolean all) {
        Potion potion = EFFECTS[damage & 15];
        if (potion == null) return null;
        boolean strong = (damage & 32) != 0;
        int duration = potion.func_76403_b() ? 1 : (damage & 64) != 0 ? 9600 : strong ? 1800 : 3600;
        List<PotionEffect> effects = new ArrayList<>();
        effects.add(new PotionEffect(potion.field_76415_H, duration, strong ? 1 : 0));
        return effects;
    }

    /** The mean of the effects' colours; water's blue when there are none. */
    public static int func_77911_a(Collection<PotionEffect> effects) {
        if (effects == null || effects.isEmpty()) return 0x385DC6;
        int r = 0, g = 0, b = 0;
        // Each effect counts once here; Minecraft weights it by its level.
        for (PotionEffect effect : effects) {
            int color = Potion.field_76425_a[effect.func_76456_a()].liquidColor;
            r += color >> 16 & 255;
            g += color >> 8 & 255;
            b += color & 255;
        }
        int n = effects.size();
        return r / n << 16 | g / n << 8 | b / n;
    }

    /** Mundane without an effect, potent at level II, thick when extended, clear otherwise. */
    public static String func_77905_c(int damage) {
        if (func_77917_b(damage, false) == null) return "potion.prefix.mundane";
        return (damage & 32) != 0 ? "potion.prefix.potent" : (damage & 64) != 0 ? "potion.prefix.thick" : "potion.prefix.clear";
    }
}
