// Stand-in for Minecraft's DamageSource.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntityArrow;

public class DamageSource {
    public static final DamageSource field_76371_c = new DamageSource("lava").func_76361_j();
    public static final DamageSource field_76376_m = new DamageSource("magic");
    private boolean fire;

    public DamageSource(String type) {
    }

    /**
     * Ignores the arrow and shooter, unlike Minecraft, whose source keeps both.
     */
    public static DamageSource func_76353_a(EntityArrow arrow, Entity shooter) {
        return new DamageSource("arrow");
    }

    protected DamageSource func_76361_j() {
        fire = true;
        return this;
    }

    public boolean func_76347_k() {
        return fire;
    }
}
