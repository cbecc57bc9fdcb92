// Stand-in for Minecraft's EntityPotion: a thrown potion that keeps its damage value.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class EntityPotion extends EntityThrowable {
    private int potionDamage;

    public EntityPotion(World world) {
        super(world);
    }

    public EntityPotion(World world, EntityLivingBase thrower, ItemStack stack) {
        super(world, thrower);
        potionDamage = stack.func_77960_j();
    }

    public EntityPotion(World world, double x, double y, double z, ItemStack stack) {
        super(world, x, y, z);
        potionDamage = stack.func_77960_j();
    }

    public int func_70196_i() {
        return potionDamage;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition pos) {
        // Only dies here; Minecraft's thrown potion also applies its effects around where it
        // lands.
        func_70106_y();
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        potionDamage = nbt.func_74762_e("potionValue");
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74768_a("potionValue", potionDamage);
    }
}
