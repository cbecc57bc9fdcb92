// Stand-in for Minecraft's Potion: the potion list by id, with its names, flags, colours and attribute modifiers.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.util.DamageSource;

public class Potion {
    public static final Potion[] field_76425_a = new Potion[32];
    private static final IAttribute MOVEMENT_SPEED = () -> "generic.movementSpeed";
    public static final Potion field_76424_c = new Potion(1, "moveSpeed", false, 0x80C0FF).func_111184_a(MOVEMENT_SPEED, 0.2, 2);
    public static final Potion field_76421_d = new Potion(2, "moveSlowdown", true, 0x607080).func_111184_a(MOVEMENT_SPEED, -0.15, 2);
    /**
     * Strength carries no attack damage modifier here, unlike Minecraft's.
     */
    public static final Potion field_76420_g = new Potion(5, "damageBoost", false, 0xA02020);
    public static final Potion field_76432_h = new Potion(6, "heal", false, 0xFF4040);
    public static final Potion field_76433_i = new Potion(7, "harm", true, 0x400000);
    public static final Potion field_76428_l = new Potion(10, "regeneration", false, 0xE060B0);
    public static final Potion field_76426_n = new Potion(12, "fireResistance", false, 0xE0A040);
    public static final Potion field_76427_o = new Potion(13, "waterBreathing", false, 0x3050A0);
    public static final Potion field_76441_p = new Potion(14, "invisibility", false, 0x808090);
    public static final Potion field_76439_r = new Potion(16, "nightVision", false, 0x2020A0);
    public static final Potion field_76437_t = new Potion(18, "weakness", true, 0x505050);
    public static final Potion field_76436_u = new Potion(19, "poison", true, 0x50A030);

    public final int field_76415_H;
    private final String name;
    private final boolean bad;
    final int liquidColor;
    private final Map<IAttribute, AttributeModifier> modifiers = new HashMap<>();

    protected Potion(int id, String name, boolean bad, int liquidColor) {
        field_76415_H = id;
        this.name = "potion." + name;
        this.bad = bad;
        this.liquidColor = liquidColor;
        field_76425_a[id] = this;
    }

    public Potion func_111184_a(IAttribute attribute, double amount, int operation) {
        modifiers.put(attribute, new AttributeModifier(name, amount, operation));
        return this;
    }

    public String func_76393_a() {
        return name;
    }

    public boolean func_76398_f() {
        return bad;
    }

    /** Healing and harming act at once instead of over time. */
    public boolean func_76403_b() {
        return this == field_76432_h || this == field_76433_i;
    }

    /** Healing heals 4 and harming deals 6 at level I, doubled for each level, scaled by the multiplier. */
    public void func_76402_a(EntityLivingBase thrower, EntityLivingBase target, int amplifier, double multiplier) {
        // Undead are healed and harmed like any other target here, where Minecraft swaps the two
        // for them, and harm is always plain magic damage, even when there is a thrower.
        if (this == field_76432_h) target.func_70691_i((int) (multiplier * (4 << amplifier) + 0.5));
        if (this == field_76433_i) target.func_70097_a(DamageSource.field_76376_m, (int) (multiplier * (6 << amplifier) + 0.5));
    }

    public Map<IAttribute, AttributeModifier> func_111186_k() {
        return modifiers;
    }

    public double func_111183_a(int amplifier, AttributeModifier modifier) {
        return modifier.func_111164_d() * (amplifier + 1);
    }

    /** Minutes and seconds, as 1:30. */
    public static String func_76389_a(PotionEffect effect) {
        int seconds = effect.func_76459_b() / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
