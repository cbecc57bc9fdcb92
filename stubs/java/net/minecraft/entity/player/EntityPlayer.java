// Stand-in for Minecraft's EntityPlayer: inventory, capabilities, the item in use and picking up what it touches.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public ItemStack field_71074_e;
    public int field_71072_f;
    private final String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    @Override
    public ItemStack func_70694_bm() {
        return field_71071_by.func_70448_g();
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // All damage is blocked here, unlike Minecraft, which still lets void damage through.
        return !field_71075_bZ.field_75102_a && super.func_70097_a(source, amount);
    }

    /**
     * Always true here; Minecraft refuses teammates when their team forbids friendly fire.
     */
    public boolean func_96122_a(EntityPlayer other) {
        return true;
    }

    public void func_71008_a(ItemStack stack, int duration) {
        field_71074_e = stack;
        field_71072_f = duration;
    }

    /** Letting go early hands the ticks still left to the item. */
    public void func_71034_by() {
        if (field_71074_e != null) field_71074_e.func_77973_b().func_77615_a(field_71074_e, field_70170_p, this, field_71072_f);
        field_71074_e = null;
    }

    /** Use ran its full time: the item's result takes the held slot. */
    protected void func_71036_o() {
        field_71071_by.func_70299_a(field_71071_by.field_70461_c, field_71074_e.func_77950_b(field_70170_p, this));
        field_71074_e = null;
    }

    public void func_71001_a(Entity entity, int count) {
    }

    /** Counts down the item in use, then touches the entities near it. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_71074_e != null && field_71074_e != func_70694_bm()) field_71074_e = null;
        if (field_71074_e != null && --field_71072_f == 0) func_71036_o();
        if (!field_70170_p.field_72995_K) {
            for (Entity entity : field_70170_p.func_72839_b(this, field_70121_D.func_72314_b(1.0, 0.5, 1.0))) entity.func_70100_b_(this);
        }
    }
}
