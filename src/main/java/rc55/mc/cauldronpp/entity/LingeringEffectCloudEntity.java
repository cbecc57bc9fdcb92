/*
 * A stationary cloud holds the potion effects derived from a damage value and applies them every
 * 20 world time units to living entities inside its box. Its size is kept in watched slot
 * SIZE_FLAG, and setSize updates both that slot and the entity dimensions. Each update shrinks the
 * cloud, and it is removed once the size falls below MIN_SIZE. The height is pinned to fixedPosY
 * on every update. Damage, fixedPosY, size and the owner's name persist through NBT, while damage
 * and fixedPosY also travel in the spawn payload.
 */
package rc55.mc.cauldronpp.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import rc55.mc.cauldronpp.CauldronppConfig;
import rc55.mc.cauldronpp.api.CppPotionHelper;

public class LingeringEffectCloudEntity extends Entity implements IEntityAdditionalSpawnData {
    public static final float DEFAULT_SIZE = 6.0F;
    public static final float MIN_SIZE = 0.9F;
    public static final int SIZE_FLAG = 10;
    public static final double PARTICLE_DENSITY = 0.3D;
    public static final float HEIGHT = 0.5F;

    private Entity owner = null;
    @Nonnull
    private String ownerName = "";
    /**
     * Y coordinate the cloud is held at: every update snaps the position back to it, and it is
     * saved to NBT and sent in the spawn data.
     */
    private double fixedPosY;
    private int damage = 0;
    /**
     * Built from damage by CppPotionHelper.getEffects and never written to NBT. An empty list
     * means entities inside never shrink the cloud.
     */
    private List<PotionEffect> effects = new ArrayList<>();

    public LingeringEffectCloudEntity(World world) {
        super(world);
        this.field_70129_M = 0.0F;
        this.func_70105_a(DEFAULT_SIZE, HEIGHT);
        if (!CauldronppConfig.enableLingeringPotion) {
            this.func_70106_y();
        }
    }

    public LingeringEffectCloudEntity(World world, double x, double y, double z, int damage) {
        this(world);
        this.func_70107_b(x, y, z);
        this.fixedPosY = y;
        this.damage = damage;
        this.effects = CppPotionHelper.getEffects(this.damage);
    }

    public LingeringEffectCloudEntity(World world, Entity owner, double x, double y, double z, int damage) {
        this(world, x, y, z, damage);
        this.owner = owner;
        if (owner instanceof EntityPlayer) {
            this.ownerName = owner.func_70005_c_();
        }
    }

    /**
     * Takes world, owner, position and damage from the potion entity, so the cloud appears where
     * the potion is at that moment.
     */
    public LingeringEffectCloudEntity(CppPotionEntity potion) {
        this(potion.field_70170_p, potion.func_85052_h(), potion.field_70165_t, potion.field_70163_u, potion.field_70161_v,
            potion.func_70196_i());
    }

    public float getSize() {
        return this.field_70180_af.func_111145_d(SIZE_FLAG);
    }

    public int getDamage() {
        return this.damage;
    }

    public List<PotionEffect> getEffects() {
        return this.effects;
    }

    public int getColor() {
        return CppPotionHelper.getPotionColor(getDamage());
    }

    /**
     * Writes both the watched slot that getSize reads and the entity dimensions, then returns this
     * for chaining.
     */
    public LingeringEffectCloudEntity setSize(float size) {
        this.field_70180_af.func_75692_b(SIZE_FLAG, Float.valueOf(size));
        this.func_70105_a(size, HEIGHT);
        return this;
    }

    /**
     * Subtracts with no lower bound. The update loop removes the cloud once the result drops below
     * MIN_SIZE.
     */
    public void decreaseSize(float size) {
        setSize(getSize() - size);
    }

    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(SIZE_FLAG, Float.valueOf(DEFAULT_SIZE)); // will be overwrited by read nbt if ready
    }

    public void func_70071_h_() {
        super.func_70030_z();

        // force fix position
        if (this.field_70163_u != this.fixedPosY) {
            // Only y is reset; x and z keep their current values.
            this.func_70107_b(this.field_70165_t, this.fixedPosY, this.field_70161_v);
        }

        spawnParticles();

        // update effect
        if (!this.field_70170_p.field_72995_K && this.field_70170_p.func_72820_D() % 20L == 0L) {
            List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, this.field_70121_D);
            for (EntityLivingBase entity : list) {
                for (PotionEffect effect : getEffects()) {
                    // A fresh PotionEffect with the same id, duration and amplifier goes to each
                    // target, so the shared list entries are never handed out.
                    entity.func_70690_d(new PotionEffect(effect.func_76456_a(), effect.func_76459_b(), effect.func_76458_c()));
                }
            }
            // Each pulse that reaches at least one entity and carries effects costs 0.5 of size.
            if (!list.isEmpty() && !this.effects.isEmpty()) {
                this.decreaseSize(0.5F);
            }
        }

        // decrease size
        this.decreaseSize(0.0085F); // about 30sec from default size
        if (this.getSize() < MIN_SIZE) {
            this.func_70076_C();
        }

        // update size
        this.func_70105_a(this.getSize(), HEIGHT);
    }

    protected void func_70037_a(NBTTagCompound nbt) {
        this.fixedPosY = nbt.func_74769_h("FixedY");
        // Goes through setSize, so both the watched slot and the dimensions take the saved value,
        // replacing the default set in func_70088_a.
        this.setSize(nbt.func_74760_g("Size"));
        this.ownerName = nbt.func_74779_i("Owner");
        this.damage = nbt.func_74762_e("Damage");
        // Effects are rebuilt from the restored damage rather than read back.
        this.effects = CppPotionHelper.getEffects(this.damage);
    }

    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74780_a("FixedY", this.fixedPosY);
        nbt.func_74776_a("Size", this.getSize());
        // Only a player owner supplies a name; otherwise ownerName is saved as it was read, or
        // empty.
        if (this.owner instanceof EntityPlayer) {
            if (this.ownerName.isEmpty()) {
                this.ownerName = this.owner.func_70005_c_();
            }
        }
        nbt.func_74778_a("Owner", this.ownerName);
        nbt.func_74768_a("Damage", this.damage);
    }

    public boolean func_70104_M() {
        return true;
    }

    /**
     * These empty overrides do nothing when called on the cloud, and position is reset to
     * fixedPosY every update in any case.
     */
    public void func_70108_f(Entity entity) {}

    public void func_70091_d(double x, double y, double z) {}

    @Override
    public void func_70024_g(double x, double y, double z) {}

    public boolean func_90999_ad() {
        return false;
    }

    protected boolean func_70041_e_() {
        return false;
    }

    public boolean func_145773_az() {
        return true;
    }

    protected void func_145780_a(int x, int y, int z, Block block) {}

    public void spawnParticles() {
        // Emits particles only when world time is a multiple of 8.
        if ((this.field_70170_p.func_72820_D() & 7L) != 0L) {
            return;
        }
        double radius = this.getSize() / 2D;
        // Splits the packed 0xRRGGBB color into 0 to 1 channels; for example, 0xFF8000 gives r =
        // 1.0, g ≈ 0.502 and b = 0.
        float r = (this.getColor() >> 16 & 255) / 255.0F;
        float g = (this.getColor() >> 8 & 255) / 255.0F;
        float b = (this.getColor() & 255) / 255.0F;
        // The grid has 0.3 spacing, inset one step from each edge. At size 6 that is about 18
        // positions per axis, roughly 324 particles per burst, each jittered by a Gaussian clamped
        // to ±0.2.
        for (double x = this.field_70165_t - radius + PARTICLE_DENSITY; x < this.field_70165_t + radius - PARTICLE_DENSITY; x += PARTICLE_DENSITY) {
            for (double z = this.field_70161_v - radius + PARTICLE_DENSITY; z < this.field_70161_v + radius - PARTICLE_DENSITY; z += PARTICLE_DENSITY) {
                this.field_70170_p.func_72869_a("mobSpell", x + MathHelper.func_151237_a(this.field_70146_Z.nextGaussian(), -0.2D, 0.2D), this.field_70163_u, z + MathHelper.func_151237_a(this.field_70146_Z.nextGaussian(), -0.2D, 0.2D), r, g, b);
            }
        }
    }

    @Override
    public void writeSpawnData(ByteBuf buf) {
        // The order must match readSpawnData: int damage first, then double fixedPosY.
        buf.writeInt(this.damage);
        buf.writeDouble(this.fixedPosY);
    }

    @Override
    public void readSpawnData(ByteBuf buf) {
        // Reads in the same order writeSpawnData writes.
        this.damage = buf.readInt();
        this.fixedPosY = buf.readDouble();
    }
}
