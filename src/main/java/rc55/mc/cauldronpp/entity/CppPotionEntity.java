/*
 * Thrown potion entity that carries a type byte and the potion item's damage value, which
 * CppPotionHelper turns into effects, colour and the bottle item. On impact the server either
 * spawns a LingeringEffectCloudEntity from this entity or applies splash effects to nearby living
 * entities, and the client plays crack and spell particles with a smash sound. Type and damage
 * reach clients through spawn data, written and read in the same order, while NBT stores only the
 * type.
 */
package rc55.mc.cauldronpp.entity;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.common.registry.IThrowableEntity;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntitySpellParticleFX;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import rc55.mc.cauldronpp.CauldronppConfig;
import rc55.mc.cauldronpp.api.CppPotionHelper;
import rc55.mc.cauldronpp.item.CauldronppItems;
import rc55.mc.cauldronpp.item.CppPotionItem;

public class CppPotionEntity extends EntityPotion implements IThrowableEntity, IEntityAdditionalSpawnData {
	// 1 = splash, 2 = lingering
	private byte potionType = 1;
	/**
	 * Stays 0 unless the entity is built from a CppPotionItem stack.
	 */
	private int damage = 0;
	
	public CppPotionEntity(World world) { super(world); }

	public CppPotionEntity(World world, EntityLivingBase owner, ItemStack stack) {
		super(world, owner, stack);
		if(stack.func_77973_b() instanceof CppPotionItem) {
			potionType = ((CppPotionItem) stack.func_77973_b()).getType();
			damage = stack.func_77960_j();
			// With lingering potions disabled by config, a lingering throw calls func_70106_y at
			// once, the same call that finishes impact handling.
			if(!CauldronppConfig.enableLingeringPotion && potionType == 2) func_70106_y();
		}
	}

	public CppPotionEntity(World world, double x, double y, double z, ItemStack stack) {
		super(world, x, y, z, stack);
		if(stack.func_77973_b() instanceof CppPotionItem) {
			potionType = ((CppPotionItem) stack.func_77973_b()).getType();
			damage = stack.func_77960_j();
			if(!CauldronppConfig.enableLingeringPotion && potionType == 2) func_70106_y();
		}
	}
	
	public byte getType() { return potionType; }
	
	@SuppressWarnings("unchecked")
	@Override
	protected void func_70184_a(MovingObjectPosition pos) {
		// A disabled lingering potion also skips the client particles and sound.
		if(!CauldronppConfig.enableLingeringPotion && potionType == 2) {
			return;
		}
		if(!field_70170_p.field_72995_K) {
			if(potionType == 2) {
				LingeringEffectCloudEntity effectCloud = new LingeringEffectCloudEntity(this);
				field_70170_p.func_72838_d(effectCloud);
				func_70106_y();
			} else if(potionType == 1) {
				List<PotionEffect> effects = CppPotionHelper.getEffects(damage);
				if(!effects.isEmpty()) {
					// Candidates come from the bounding box grown by 4 horizontally and 2
					// vertically, and are then filtered by true distance.
					List<EntityLivingBase> hitEntityList = field_70170_p.func_72872_a(EntityLivingBase.class, field_70121_D.func_72314_b(4.0, 2.0, 4.0));
					if(hitEntityList != null && !hitEntityList.isEmpty()) {
						for(EntityLivingBase entityHit : hitEntityList) {
							double distanceSquared = func_70068_e(entityHit);
							if(distanceSquared < 16.0) {
								// Strength falls off linearly to zero at 4 blocks: at distance 2,
								// the multiplier is 1 - 2/4 = 0.5.
								double durationMultiplier = 1.0 - Math.sqrt(distanceSquared) / 4.0;
								// The entity struck directly always gets the full multiplier,
								// whatever its distance.
								if(entityHit == pos.field_72308_g) durationMultiplier = 1.0;
								for(PotionEffect effect : effects) {
									int id = effect.func_76456_a();
									// Effects for which func_76403_b is true are applied at once,
									// with the multiplier scaling their strength instead of a
									// duration.
									if(Potion.field_76425_a[id].func_76403_b()) {
										Potion.field_76425_a[id].func_76402_a(func_85052_h(), entityHit, effect.func_76458_c(), durationMultiplier);
									} else {
										// Rounded to the nearest value: a 3600 duration at
										// multiplier 0.5 gives 1800, and results of 20 or less
										// apply nothing.
										int duration = (int) (durationMultiplier * effect.func_76459_b() + 0.5);
										if(duration > 20) entityHit.func_70690_d(new PotionEffect(id, duration, effect.func_76458_c()));
									}
								}
							}
						}
					}
				}
				// Reached only for type 1, so a type other than 1 or 2 does nothing on the server.
				func_70106_y();
			}
		} else playAuxSfxOnImpact();
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt) {
		super.func_70037_a(nbt);
		potionType = nbt.func_74771_c("PotionType");
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt) {
		super.func_70014_b(nbt);
		nbt.func_74774_a("PotionType", potionType);
	}
	
	@Override public void setThrower(Entity entity) {}
	
	@Override
	public void writeSpawnData(ByteBuf buf) {
		// readSpawnData must read in this same order, a byte and then an int.
		buf.writeByte(potionType);
		buf.writeInt(damage);
	}
	
	@Override
	public void readSpawnData(ByteBuf buf) {
		potionType = buf.readByte();
		damage = buf.readInt();
	}
	
	@SideOnly(Side.CLIENT)
	public IIcon getBottleRenderIcon() { return Optional.ofNullable(CppPotionHelper.getPotionItem(getType(), func_70196_i()).func_77973_b()).orElse(CauldronppItems.CPP_LINGERING_POTION).func_77617_a(0); }
	@SideOnly(Side.CLIENT)
	public int getRenderColor() { return CppPotionHelper.getPotionColor(damage); }
	@SideOnly(Side.CLIENT)
	public void playAuxSfxOnImpact() {
		String crackParticle = "iconcrack_" + Item.func_150891_b(CppPotionHelper.getPotionItem(potionType, 0).func_77973_b()) + "_" + func_70196_i();
		for(int i = 0; i < 8; ++i) field_70170_p.func_72869_a(crackParticle, field_70165_t, field_70163_u, field_70161_v, field_70146_Z.nextGaussian() * 0.15, field_70146_Z.nextDouble() * 0.2, field_70146_Z.nextGaussian() * 0.15);
		int color = getRenderColor();
		// Unpacks 0xRRGGBB into 0–1 channels: 0x3366FF gives r 0.2, g 0.4, b 1.0.
		float r = (color >> 16 & 255) / 255.0f;
		float g = (color >> 8 & 255) / 255.0f;
		float b = (color & 255) / 255.0f;
		for(int i = 0; i < 100; ++i) {
			double multiplier = field_70146_Z.nextDouble() * 4.0;
			double angle = field_70146_Z.nextDouble() * Math.PI * 2.0;
			double velocityX = Math.cos(angle) * multiplier;
			double velocityY = 0.01 + field_70146_Z.nextDouble() * 0.5;
			double velocityZ = Math.sin(angle) * multiplier;
			EntitySpellParticleFX particle = new EntitySpellParticleFX(field_70170_p, field_70165_t + velocityX * 0.1, field_70163_u + 0.3, field_70161_v + velocityZ * 0.1, velocityX, velocityY, velocityZ);
			// Potion damage values for which func_77833_h is true switch each particle to index
			// 144.
			if(((CppPotionItem) CauldronppItems.CPP_POTION).func_77833_h(damage)) particle.func_70589_b(144);
			// Each particle's colour is scaled by a random factor from 0.75 to 1.0, so the cloud
			// shows shades of one hue.
			float colorOffset = 0.75f + field_70146_Z.nextFloat() * 0.25f;
			particle.func_70538_b(r * colorOffset, g * colorOffset, b * colorOffset);
			particle.func_70543_e((float) multiplier);
			Minecraft.func_71410_x().field_71452_i.func_78873_a(particle);
		}
		field_70170_p.func_72980_b(field_70165_t + 0.5, field_70163_u + 0.5, field_70161_v + 0.5, "game.potion.smash", 1.0f, field_70146_Z.nextFloat() * 0.1f + 0.9f, false);
	}
	
	/**
	 * Returns the same func_85052_h value that is passed as the source of instant splash effects.
	 */
	public Entity getThrower() { return super.func_85052_h(); }
}
