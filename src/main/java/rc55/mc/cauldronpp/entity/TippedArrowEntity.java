/*
 * Simulates an arrow projectile that carries a one-item stack; the stack's metadata sets its
 * particle colour through CppPotionHelper.getPotionColor, and if the stack is the tipped arrow
 * item, that item's effects are applied to living targets it hits. Each tick, func_70071_h_ either
 * counts time spent stuck in a block or ray-traces one step of flight. It prefers the nearest
 * collidable entity over any block hit and passes the result to onHit, which either calls
 * onHitEntity or embeds the arrow. The stuck state (block, metadata, coordinates, shake) is shared
 * by onHit, the tick and canPickUp, and the NBT methods save and load it. The spawn-data pair
 * sends only the item id and metadata.
 */
package rc55.mc.cauldronpp.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.common.registry.IThrowableEntity;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S2BPacketChangeGameState;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import rc55.mc.cauldronpp.Cauldronpp;
import rc55.mc.cauldronpp.CauldronppConfig;
import rc55.mc.cauldronpp.api.CppPotionHelper;
import rc55.mc.cauldronpp.api.Utils;
import rc55.mc.cauldronpp.item.CauldronppItems;
import rc55.mc.cauldronpp.item.TippedArrowItem;

public class TippedArrowEntity extends EntityArrow implements IProjectile, IEntityAdditionalSpawnData, IThrowableEntity {
    /**
     * Index of the critical byte in field_70180_af: func_70088_a registers it, func_70243_d writes
     * it and isCritical reads it back.
     */
    public static final int FLAG_CRITICAL = 16;

    /**
     * Block and metadata recorded by onHit when the arrow embeds; each tick compares them with the
     * world so the arrow comes loose if the block changes.
     */
    private Block inBlock;
    private int inBlockData;
    /**
     * Stay at -1 until onHit stores the coordinates of a block hit; the tick reads the block at
     * these coordinates every time.
     */
    private int inBlockX = -1;
    private int inBlockY = -1;
    private int inBlockZ = -1;
    private boolean inGround;
    /**
     * Counts ticks stuck in an unchanged block; at 1200 the arrow removes itself. Saved under
     * "Life".
     */
    private int ticksInGround;
    /**
     * Reset to 0 on release and on a bounce; the owner can only be hit once it reaches 5.
     */
    private int ticksInAir;
    /**
     * Set to 7 by a block hit and lowered by one per tick; canPickUp refuses while it is above 0.
     */
    private int arrowShake;
    /**
     * One-item stack whose metadata drives getColor and whose effects onHitEntity applies;
     * getColor and writeSpawnData fall back to a default stack when it is null.
     */
    @Nullable
    private ItemStack arrow;
    /**
     * Pickup mode as read by canPickUp: 1 lets any player collect it, 2 only a player whose
     * field_71075_bZ.field_75098_d is set, any other value nobody. Saved as "CanPickUpFlag".
     */
    public int field_70251_a;
    public Entity owner;
    /**
     * Base damage, multiplied by the arrow's speed in onHitEntity.
     */
    private double damage = 2.0;
    private int knockbackStrength;

    public TippedArrowEntity(World world) {
        super(world);
        this.arrow = new ItemStack(Items.field_151032_g);
        this.field_70155_l = 10.0;
        this.func_70105_a(0.5f, 0.5f);

        // With tipped arrows disabled in the config, every new instance calls func_70106_y
        // straight away, including those made through the other constructors, which chain here.
        if (!CauldronppConfig.enableTippedArrow) {
            this.func_70106_y();
        }
    }

    public TippedArrowEntity(World world, double x, double y, double z, @Nonnull ItemStack arrow) {
        this(world);
        this.func_70107_b(x, y, z);
        this.field_70129_M = 0f;

        // Keeps only the item and metadata of the given stack and forces the count to 1, so the
        // caller's stack is never held.
        this.arrow = new ItemStack(arrow.func_77973_b(), 1, arrow.func_77960_j());
    }

    public TippedArrowEntity(World world, EntityLivingBase owner, @Nonnull ItemStack arrow, float charge) {
        this(world);
        this.func_70012_b(owner.field_70165_t, owner.field_70163_u + owner.func_70047_e(), owner.field_70161_v,
                owner.field_70177_z, owner.field_70125_A);
        this.owner = owner;
        this.arrow = new ItemStack(arrow.func_77973_b(), 1, arrow.func_77960_j());

        if (owner instanceof EntityPlayer) {
            // Arrows shot by players get pickup mode 1; other shooters leave it at 0.
            this.field_70251_a = 1;

        }

        // Moves the spawn point 0.16 sideways and 0.1 down from the eye position; with yaw 0 the
        // cosine is 1 and the sine 0, so x drops by 0.16 and z stays the same.
        this.field_70165_t -= (MathHelper.func_76134_b(this.field_70177_z / 180.0F * 3.1415927F) * 0.16F);
        this.field_70163_u -= 0.1F;
        this.field_70161_v -= (MathHelper.func_76126_a(this.field_70177_z / 180.0F * 3.1415927F) * 0.16F);
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.field_70129_M = 0f;
        // Builds a unit direction from yaw and pitch: x = -sin(yaw)cos(pitch), z =
        // cos(yaw)cos(pitch), y = -sin(pitch). Yaw 0 and pitch 0 give (0, 0, 1); pitch 90 gives
        // straight down.
        this.field_70159_w = (-MathHelper.func_76126_a(this.field_70177_z / 180.0F * 3.1415927F)
                * MathHelper.func_76134_b(this.field_70125_A / 180.0F * 3.1415927F));
        this.field_70179_y = (MathHelper.func_76134_b(this.field_70177_z / 180.0F * 3.1415927F)
                * MathHelper.func_76134_b(this.field_70125_A / 180.0F * 3.1415927F));
        this.field_70181_x = (-MathHelper.func_76126_a(this.field_70125_A / 180.0F * 3.1415927F));
        // A charge of 1.0 becomes a speed of 1.5 blocks per tick after func_70186_c normalises the
        // direction.
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, charge * 1.5f, 1.0f);
    }

    public boolean isInGround() {
        return inGround;
    }

    public ItemStack getArrow() {
        return arrow;
    }

    public boolean isCritical() {
        return field_70180_af.func_75683_a(FLAG_CRITICAL) == 1;
    }

    @Override
    public double func_70242_d() {
        return damage;
    }

    public int getColor() {
        // Colour comes only from the metadata, so two stacks with the same metadata give the same
        // colour.
        return CppPotionHelper.getPotionColor(Optional.ofNullable(this.arrow).orElse(new ItemStack(Items.field_151032_g)).func_77960_j());
    }

    public int getArrowShake() {
        return arrowShake;
    }

    @Override
    public void func_70239_b(double damage) {
        this.damage = damage;
    }

    @Override
    public void func_70240_a(int knockback) {
        this.knockbackStrength = knockback;
    }

    public void func_70243_d(boolean critical) {
        field_70180_af.func_75692_b(FLAG_CRITICAL, (byte) (critical ? 1 : 0));
    }

    @SideOnly(Side.CLIENT)
    public float func_70053_R() {
        return 0f;
    }

    @Override
    protected void func_70088_a() {
        // Registers the critical byte as 0; isCritical and func_70243_d depend on this entry
        // existing.
        field_70180_af.func_75682_a(FLAG_CRITICAL, (byte) 0);
    }

    @Override
    public void func_70186_c(double x, double y, double z, float charge, float inaccuracy) {
        // Normalises the direction to length 1, so the later scaling makes charge the speed. The
        // direction must be nonzero, or the division gives NaN.
        float length = MathHelper.func_76133_a(x * x + y * y + z * z);
        x /= length;
        y /= length;
        z /= length;
        // Each axis gets a Gaussian offset with a random sign, scaled by 0.0075 × inaccuracy; a
        // Gaussian draw of 1.0 with inaccuracy 1 shifts that axis by 0.0075.
        x += field_70146_Z.nextGaussian() * (field_70146_Z.nextBoolean() ? -1 : 1) * 0.0075F * inaccuracy;
        y += field_70146_Z.nextGaussian() * (field_70146_Z.nextBoolean() ? -1 : 1) * 0.0075F * inaccuracy;
        z += field_70146_Z.nextGaussian() * (field_70146_Z.nextBoolean() ? -1 : 1) * 0.0075F * inaccuracy;
        x *= charge;
        y *= charge;
        z *= charge;
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        float horizontal = MathHelper.func_76133_a(x * x + z * z);
        // Yaw is atan2(x, z) in degrees: (0, 0, 1) gives 0 and (1, 0, 0) gives 90. The previous
        // rotation is set to the same value so the first blend starts from it.
        this.field_70126_B = (this.field_70177_z = (float) (Math.atan2(x, z) * 180.0D / Math.PI));
        this.field_70127_C = (this.field_70125_A = (float) (Math.atan2(y, horizontal) * 180.0D / Math.PI));
        this.ticksInGround = 0;
    }

    @SideOnly(Side.CLIENT)
    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int rotationIncrements) {
        // Sets position and rotation at once and ignores rotationIncrements, so no smoothing is
        // applied.
        this.func_70107_b(x, y, z);
        this.func_70101_b(yaw, pitch);
    }

    @Override
    public void func_70016_h(double x, double y, double z) {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;

        // Derives rotation from the new velocity only while both previous-rotation fields are
        // still 0, which is the state before any rotation has been set.
        if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F) {
            float horizontal = MathHelper.func_76133_a(x * x + z * z);
            this.field_70126_B = (this.field_70177_z = (float) (Math.atan2(x, z) * 180.0D / Math.PI));
            this.field_70127_C = (this.field_70125_A = (float) (Math.atan2(y, horizontal) * 180.0D / Math.PI));
            this.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
            this.ticksInGround = 0;
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70030_z();

        this.generateParticles();

        // Same first-tick rule as func_70016_h: rotation comes from velocity only while both
        // previous values are 0.
        if ((this.field_70127_C == 0.0F) && (this.field_70126_B == 0.0F)) {
            float horizontal = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            this.field_70126_B = (this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI));
            this.field_70127_C = (this.field_70125_A = (float) (Math.atan2(this.field_70181_x, horizontal) * 180.0D / Math.PI));
        }

        Block block = this.field_70170_p.func_147439_a(this.inBlockX, this.inBlockY, this.inBlockZ);
        // Becomes stuck when the position lies inside the bounding box of the stored block; the
        // block's own bounds are refreshed before the box is read.
        if (block.func_149688_o() != Material.field_151579_a) {
            block.func_149719_a(this.field_70170_p, this.inBlockX, this.inBlockY, this.inBlockZ);
            AxisAlignedBB blockBoundingBox = block.func_149668_a(this.field_70170_p, this.inBlockX, this.inBlockY, this.inBlockZ);

            if (blockBoundingBox != null
                    && blockBoundingBox.func_72318_a(Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v))) {
                this.inGround = true;
            }

        }

        if (this.arrowShake > 0) {
            this.arrowShake -= 1;
        }

        if (this.inGround) {
            int blockMeta = this.field_70170_p.func_72805_g(this.inBlockX, this.inBlockY, this.inBlockZ);
            // Stays stuck only while both block and metadata match what onHit recorded; otherwise
            // it comes loose below, keeping less than a fifth of its velocity on each axis, and
            // both counters restart.
            if ((block == this.inBlock) && (blockMeta == this.inBlockData)) {
                this.ticksInGround += 1;
                if (this.ticksInGround >= 1200) {
                    Cauldronpp.LOGGER.debug("Arrow {} reaching eol, deleting.", this);
                    this.func_70106_y();
                }

            } else {
                this.inGround = false;
                this.field_70159_w *= this.field_70146_Z.nextFloat() * 0.2F;
                this.field_70181_x *= this.field_70146_Z.nextFloat() * 0.2F;
                this.field_70179_y *= this.field_70146_Z.nextFloat() * 0.2F;
                this.ticksInGround = 0;
                this.ticksInAir = 0;
            }
        } else {
            ++this.ticksInAir;
            Vec3 startVec = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            Vec3 endVec = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x,
                    this.field_70161_v + this.field_70179_y);
            // Ray-traces one tick of travel. When a block is hit, the end vector is cut to the hit
            // point so entities behind the block are not considered.
            MovingObjectPosition objectPositionHit = this.field_70170_p.func_147447_a(startVec, endVec, false, true, false);
            startVec = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            endVec = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x,
                    this.field_70161_v + this.field_70179_y);

            if (objectPositionHit != null) {
                endVec = Vec3.func_72443_a(objectPositionHit.field_72307_f.field_72450_a, objectPositionHit.field_72307_f.field_72448_b,
                        objectPositionHit.field_72307_f.field_72449_c);
            }

            Entity target = null;
            double distance = 0.0D;
            // Candidate entities are those in the arrow's box stretched by this tick's motion and
            // grown by 1 on every side.
            List<Entity> list = this.field_70170_p.func_72839_b(this,
                    this.field_70121_D.func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));

            for (Entity entity : list) {
                // The owner is skipped until ticksInAir reaches 5, because the arrow starts at the
                // owner's eye position.
                if (entity.func_70067_L() && ((entity != this.owner) || (this.ticksInAir >= 5))) {
                    float margin = 0.3F;
                    // Entity boxes are grown by 0.3 so thin entities are still hit; among the
                    // boxes the segment crosses, the one nearest the start wins, with distance 0
                    // meaning none chosen yet.
                    AxisAlignedBB entityHitbox = entity.field_70121_D.func_72314_b(margin, margin, margin);
                    MovingObjectPosition entityHitPos = entityHitbox.func_72327_a(startVec, endVec);
                    if (entityHitPos != null) {
                        double distanceToCurrentTarget = startVec.func_72438_d(entityHitPos.field_72307_f);
                        if ((distanceToCurrentTarget < distance) || (distance == 0.0D)) {
                            target = entity;
                            distance = distanceToCurrentTarget;
                        }
                    }
                }
            }

            if (target != null) {
                // An entity hit replaces any block hit found by the ray trace.
                objectPositionHit = new MovingObjectPosition(target);
            }

            if (objectPositionHit != null) {
                this.onHit(objectPositionHit);
            }

            if (this.isCritical()) {
                // Four crit particles spaced at quarters of this tick's step, each moving against
                // the motion with 0.2 added upward.
                for (int i = 0; i < 4; ++i) {
                    this.field_70170_p.func_72869_a("crit", this.field_70165_t + this.field_70159_w * i / 4.0D,
                            this.field_70163_u + this.field_70181_x * i / 4.0D, this.field_70161_v + this.field_70179_y * i / 4.0D, -this.field_70159_w,
                            -this.field_70181_x + 0.2D, -this.field_70179_y);
                }
            }

            // The position moves by the velocity before drag and gravity are applied, so this
            // tick's step uses the old velocity.
            this.field_70165_t += this.field_70159_w;
            this.field_70163_u += this.field_70181_x;
            this.field_70161_v += this.field_70179_y;
            float horizontalLength = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
            this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0D / Math.PI);

            // Shifts the previous pitch, and below the previous yaw, by 360 until it is within 180
            // of the current value, so the 0.2 blend takes the short way round. For yaw 179 with
            // previous -179, the difference is 358, so previous becomes 181 and the blend gives
            // 181 + (179 − 181) × 0.2 = 180.6.
            for (this.field_70125_A = (float) (Math.atan2(this.field_70181_x, horizontalLength) * 180.0D /
                    Math.PI); this.field_70125_A - this.field_70127_C < -180.0F; this.field_70127_C -= 360.0F) {
                ;
            }

            while (this.field_70125_A - this.field_70127_C >= 180.0F) {
                this.field_70127_C += 360.0F;
            }

            while (this.field_70177_z - this.field_70126_B < -180.0F) {
                this.field_70126_B -= 360.0F;
            }

            while (this.field_70177_z - this.field_70126_B >= 180.0F) {
                this.field_70126_B += 360.0F;
            }

            this.field_70125_A = (this.field_70127_C + (this.field_70125_A - this.field_70127_C) * 0.2F);
            this.field_70177_z = (this.field_70126_B + (this.field_70177_z - this.field_70126_B) * 0.2F);
            // Drag keeps 0.99 of the velocity per tick, or 0.8 in the func_70090_H branch. Gravity
            // of 0.05 is taken off afterwards: a vertical speed of 1.5 becomes 1.5 × 0.99 − 0.05 =
            // 1.435.
            float motionMultiplier = 0.99F;
            float gravity = 0.05F;

            if (this.func_70090_H()) {
                for (int bubbleIndex = 0; bubbleIndex < 4; ++bubbleIndex) {
                    float bubbleOffset = 0.25F;
                    this.field_70170_p.func_72869_a("bubble", this.field_70165_t - this.field_70159_w * bubbleOffset,
                            this.field_70163_u - this.field_70181_x * bubbleOffset, this.field_70161_v - this.field_70179_y * bubbleOffset,
                            this.field_70159_w, this.field_70181_x, this.field_70179_y);
                }

                motionMultiplier = 0.8F;
            }

            if (this.func_70026_G()) {
                this.func_70066_B();
            }

            this.field_70159_w *= motionMultiplier;
            this.field_70181_x *= motionMultiplier;
            this.field_70179_y *= motionMultiplier;
            this.field_70181_x -= gravity;
            this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            this.func_145775_I();
        }
    }

    @Override
    public void func_70100_b_(EntityPlayer player) {
        // Pickup runs only where field_72995_K is false. Under mode 1 the stack must fit in the
        // inventory or nothing happens; under mode 2 the stack is never offered, so the arrow is
        // removed without being added.
        boolean pick = canPickUp(player);
        if (!field_70170_p.field_72995_K && pick) {
            if (field_70251_a == 1 && !player.field_71071_by.func_70441_a(this.arrow)) {
                pick = false;
            }

            if (pick) {
                this.func_85030_a("random.pop", 0.2F, ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.0F) * 2.0F);
                player.func_71001_a(this, 1);
                this.func_70106_y();
            }
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        // Key names must match func_70037_a. Metadata, shake and pickup mode are stored as bytes,
        // and the stack is written only when it is non-null.
        nbt.func_74783_a("PosInBlock", new int[] { this.inBlockX, this.inBlockY, this.inBlockZ });
        nbt.func_74768_a("InBlock", Block.func_149682_b(this.inBlock));
        nbt.func_74774_a("InBlockData", (byte) this.inBlockData);
        nbt.func_74768_a("Life", this.ticksInGround);
        nbt.func_74774_a("Shake", (byte) this.arrowShake);
        nbt.func_74774_a("CanPickUpFlag", (byte) this.field_70251_a);
        nbt.func_74780_a("Damage", this.damage);
        if (arrow != null) {
            nbt.func_74782_a("Arrow", this.arrow.func_77955_b(new NBTTagCompound()));
        }

        nbt.func_74757_a("InGround", this.inGround);
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        int[] posInBlock = nbt.func_74759_k("PosInBlock");

        // Any array that does not have exactly three entries leaves the -1 coordinates in place.
        if (posInBlock.length == 3) {
            this.inBlockX = posInBlock[0];
            this.inBlockY = posInBlock[1];
            this.inBlockZ = posInBlock[2];
        }

        this.ticksInGround = nbt.func_74762_e("Life");
        // The block is looked up again by its numeric id, which is how func_70014_b saved it.
        this.inBlock = Block.func_149729_e(nbt.func_74762_e("InBlock"));
        this.inBlockData = nbt.func_74771_c("InBlockData");
        this.arrowShake = nbt.func_74771_c("Shake");
        this.arrow = ItemStack.func_77949_a(nbt.func_74775_l("Arrow"));
        this.inGround = nbt.func_74767_n("InGround");

        // Damage is replaced only when the key passes the type check, so the 2.0 default otherwise
        // stays.
        if (nbt.func_150297_b("Damage", 99)) {
            this.damage = nbt.func_74769_h("Damage");
        }

        // Without "CanPickUpFlag", a boolean "Player" key sets mode 1 or 0; with neither key, the
        // mode keeps its current value.
        if (nbt.func_150297_b("CanPickUpFlag", 99))
        {
            this.field_70251_a = nbt.func_74771_c("CanPickUpFlag");
        }
        else if (nbt.func_150297_b("Player", 99))
        {
            this.field_70251_a = nbt.func_74767_n("Player") ? 1 : 0;
        }
    }

    @Override
    public void writeSpawnData(ByteBuf buf) {
        // Writes exactly two ints, the item id and then the metadata, in the order readSpawnData
        // reads them; a null stack is sent as the default arrow item with metadata 0.
        if (this.arrow != null) {
            buf.writeInt(Item.func_150891_b(this.arrow.func_77973_b()));
            buf.writeInt(this.arrow.func_77960_j());
        } else {
            buf.writeInt(Item.func_150891_b(Items.field_151032_g));
            buf.writeInt(0);
        }
    }

    @Override
    public void readSpawnData(ByteBuf buf) {
        int id = buf.readInt();
        int damage = buf.readInt();
        // Rebuilds a one-item stack from the id and metadata; here "damage" is the metadata, not
        // the attack damage field.
        this.arrow = new ItemStack(Item.func_150899_d(id), 1, damage);
    }

    @Override
    public Entity getThrower() {
        return owner;
    }

    @Override
    public void setThrower(Entity entity) {
        this.owner = entity;

    }

    public boolean canPickUp(EntityPlayer player) {
        // The arrow must be stuck in a block and its shake must have run out; then the pickup mode
        // decides who may take it.
        return ((this.inGround) && (this.arrowShake <= 0)
                && ((this.field_70251_a == 1) || ((this.field_70251_a == 2) && player.field_71075_bZ.field_75098_d)));
    }

    public void onHit(@Nonnull MovingObjectPosition objectPositionOnHit) {
        if (objectPositionOnHit.field_72308_g instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) objectPositionOnHit.field_72308_g;

            // Hits on a player whose field_75102_a is set, or on one the shooting player's
            // func_96122_a rejects, are dropped entirely and the arrow keeps flying.
            if (player.field_71075_bZ.field_75102_a || ((this.owner instanceof EntityPlayer) && !((EntityPlayer) this.owner).func_96122_a(player))) {
                return;
            }
        }

        if (objectPositionOnHit.field_72308_g != null) {
            Cauldronpp.LOGGER.debug("Arrow hit entity {}", objectPositionOnHit.field_72308_g);
            this.onHitEntity(objectPositionOnHit.field_72308_g);
        } else {
            this.inBlockX = objectPositionOnHit.field_72311_b;
            this.inBlockY = objectPositionOnHit.field_72312_c;
            this.inBlockZ = objectPositionOnHit.field_72309_d;
            this.inBlock = this.field_70170_p.func_147439_a(this.inBlockX, this.inBlockY, this.inBlockZ);
            this.inBlockData = this.field_70170_p.func_72805_g(this.inBlockX, this.inBlockY, this.inBlockZ);
            Cauldronpp.LOGGER.debug("Arrow hit block {} at ({},{},{})", inBlock.func_149732_F(), inBlockX, inBlockY, inBlockZ);
            // Velocity becomes the vector to the hit point, and the position then moves 0.05 back
            // along it so the arrow rests just outside the surface. A hit 1 block away on x gives
            // length 1 and x − 0.05.
            this.field_70159_w = (float) (objectPositionOnHit.field_72307_f.field_72450_a - this.field_70165_t);
            this.field_70181_x = (float) (objectPositionOnHit.field_72307_f.field_72448_b - this.field_70163_u);
            this.field_70179_y = (float) (objectPositionOnHit.field_72307_f.field_72449_c - this.field_70161_v);
            double motionLength = MathHelper.func_76133_a(
                    this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
            this.field_70165_t -= this.field_70159_w / motionLength * 0.05F;
            this.field_70163_u -= this.field_70181_x / motionLength * 0.05F;
            this.field_70161_v -= this.field_70179_y / motionLength * 0.05F;
            this.func_85030_a("random.bowhit", 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));
            this.inGround = true;
            // Starts the 7-tick shake that blocks pickup, and clears the critical flag so no crit
            // particles or extra damage apply after embedding.
            this.arrowShake = 7;
            this.func_70243_d(false);

            if (this.inBlock.func_149688_o() != Material.field_151579_a) {
                this.inBlock.func_149670_a(this.field_70170_p, this.inBlockX, this.inBlockY, this.inBlockZ, this);
            }
        }
    }

    public void onHitEntity(Entity entity) {
        double speed = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x
                + this.field_70179_y * this.field_70179_y);
        // Damage is speed times base damage, rounded by MathHelper.func_76143_f; a speed of 3.0
        // with base 2.0 gives 6.
        int damage = MathHelper.func_76143_f(speed * this.damage);

        if (this.isCritical()) {
            // A critical hit adds a random 0 to damage/2 + 1, so 6 becomes anything from 6 to 10.
            damage += this.field_70146_Z.nextInt(damage / 2 + 2);
        }

        DamageSource source;
        // Without an owner, the arrow itself is named as the attacker in the damage source.
        if (this.owner == null) {
            source = DamageSource.func_76353_a(this, this);
        } else {
            source = DamageSource.func_76353_a(this, this.owner);
        }

        // Endermen are excluded from the func_70015_d(5) call made when func_70027_ad is true.
        if (this.func_70027_ad() && !(entity instanceof EntityEnderman)) {
            entity.func_70015_d(5);
        }

        if (entity.func_70097_a(source, damage)) {
            if (entity instanceof EntityLivingBase) {
                EntityLivingBase target = (EntityLivingBase) entity;

                if (!this.field_70170_p.field_72995_K) {
                    target.func_85034_r(target.func_85035_bI() + 1);
                }

                // Knockback pushes along the horizontal direction of travel: strength 1 at
                // horizontal speed 3 along x gives 3 × 1 × 0.6 / 3 = 0.6 on x, plus 0.1 upward. At
                // horizontal speed 0 no knockback is given.
                if (knockbackStrength > 0) {
                    float horizontalSpeed = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
                    if (horizontalSpeed > 0.0F) {
                        entity.func_70024_g(this.field_70159_w * knockbackStrength * 0.6F / horizontalSpeed, 0.1D,
                                this.field_70179_y * knockbackStrength * 0.6F / horizontalSpeed);
                    }
                }

                // Effects are applied only when the stack's item is the tipped arrow item;
                // getEffects reads them from this arrow's stack.
                if (CauldronppItems.CPP_TIPPED_ARROW.equals(Utils.getItemFromStack(this.arrow))) {
                    for(PotionEffect effect : ((TippedArrowItem) CauldronppItems.CPP_TIPPED_ARROW).getEffects(Objects.requireNonNull(this.arrow))) {
                        target.func_70690_d(effect);
                    }
                }

                if (this.owner != null && this.owner instanceof EntityLivingBase) {
                    EnchantmentHelper.func_151384_a(target, this.owner);
                    EnchantmentHelper.func_151385_b((EntityLivingBase) this.owner, target);
                }

                // A packet with game state 6 is sent to the owner only when they are an
                // EntityPlayerMP who has hit a different player.
                if (this.owner != null && entity != this.owner && entity instanceof EntityPlayer && this.owner instanceof EntityPlayerMP) {
                    ((EntityPlayerMP) this.owner).field_71135_a.func_147359_a(new S2BPacketChangeGameState(6, 0.0F));
                }
            }

            this.func_85030_a("random.bowhit", 1.0F, 1.2F / (this.field_70146_Z.nextFloat() * 0.2F + 0.9F));

            // An Enderman that accepted the damage leaves the arrow in the world; any other target
            // removes it.
            if (!(entity instanceof EntityEnderman)) {
                this.func_70106_y();
            }
        } else {
            // A rejected hit bounces the arrow back at a tenth of its speed and turns it 180
            // degrees. Resetting ticksInAir makes the owner unhittable again for 5 ticks.
            this.field_70159_w *= -0.1F;
            this.field_70181_x *= -0.1F;
            this.field_70179_y *= -0.1F;
            this.field_70177_z += 180.0F;
            this.field_70126_B += 180.0F;
            this.ticksInAir = 0;
        }
    }

    public void generateParticles() {
        // only every 8th world tick
        if ((this.field_70170_p.func_72820_D() & 0x7) != 0L) {
            return;
        }

        // Splits the packed colour into 0–1 channels: 0x3366FF gives r 0.2, g 0.4 and b 1.0,
        // passed as the particle's motion arguments.
        float r = (getColor() >> 16 & 0xFF) / 255.0f;
        float g = (getColor() >> 8 & 0xFF) / 255.0f;
        float b = (getColor() & 0xFF) / 255.0f;

        // The particle appears within ±0.5 of the arrow on x and z, at its exact height.
        this.field_70170_p.func_72869_a("mobSpell", this.field_70165_t + this.field_70146_Z.nextDouble() - 0.5D, this.field_70163_u,
                this.field_70161_v + this.field_70146_Z.nextDouble() - 0.5D, r, g, b);
    }
}
