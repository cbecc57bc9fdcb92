/*
 * Checks the thrown potion entity and the lingering cloud it leaves behind: how splash effects
 * fall off with distance, how the cloud pulses, shrinks, saves and dies, and how the config switch
 * turns lingering potions off. CauldronppConfig.enableLingeringPotion is static, and one test sets
 * it false, so the setup turns it back on before each test.
 */
package rc55.mc.cauldronpp.entity;

import static org.junit.Assert.*;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

import rc55.mc.cauldronpp.CauldronppConfig;
import rc55.mc.cauldronpp.TestHost;
import rc55.mc.cauldronpp.item.CauldronppItems;

public class CppPotionEntityTest {
    private World world;

    @Before
    public void load() throws Exception {
        world = TestHost.world();
        CauldronppConfig.enableLingeringPotion = true;
    }

    /** Drops a potion from 66.2 straight onto an entity standing at 64. */
    private CppPotionEntity drop(ItemStack stack) {
        // Starting 2.2 above the mob and moving down 0.5 per tick, the potion reaches the mob
        // within one tick.
        CppPotionEntity potion = new CppPotionEntity(world, 0.5, 66.2, 0.5, stack);
        potion.func_70016_h(0.0, -0.5, 0.0);
        world.func_72838_d(potion);
        return potion;
    }

    @Test
    public void splashEffectsFallOffWithDistanceAndAreFullOnADirectHit() {
        EntityLivingBase hit = TestHost.mob(world, 0.5, 64.0, 0.5);
        // The near mob is 2 blocks sideways from the impact and the far mob is 4.1 blocks away, so
        // they sit on either side of the splash reach.
        EntityLivingBase near = TestHost.mob(world, 2.5, 66.2, 0.5);
        EntityLivingBase far = TestHost.mob(world, 4.6, 66.2, 0.5);
        drop(new ItemStack(CauldronppItems.CPP_SPLASH_POTION, 1, 16384 | 2));
        TestHost.tick(world, 1);
        // A direct hit gives the full 3600, the near mob gets half of that (1800), and the far mob
        // gets nothing.
        assertEquals(3600, hit.func_70660_b(Potion.field_76424_c).func_76459_b());
        assertEquals(1800, near.func_70660_b(Potion.field_76424_c).func_76459_b());
        assertNull(far.func_70660_b(Potion.field_76424_c));
        // The potion entity is removed in the same tick that it hits.
        assertFalse(world.field_72996_f.stream().anyMatch(e -> e instanceof CppPotionEntity));

        // Instant effects scale their strength instead.
        drop(new ItemStack(CauldronppItems.CPP_SPLASH_POTION, 1, 16384 | 12));
        TestHost.tick(world, 1);
        // From 20, the direct hit loses 6, the near mob loses half of that (3), and the far mob
        // keeps all 20.
        assertEquals(14.0f, hit.func_110143_aJ(), 0.0f);
        assertEquals(17.0f, near.func_110143_aJ(), 0.0f);
        assertEquals(20.0f, far.func_110143_aJ(), 0.0f);
    }

    @Test
    public void lingeringPotionLeavesACloudThatPulsesShrinksAndDies() {
        // The stone gives the potion a surface to land on just below its starting height.
        world.func_147465_d(0, 63, 0, Blocks.field_150348_b, 0, 3);
        CppPotionEntity potion = new CppPotionEntity(world, 0.5, 64.25, 0.5, new ItemStack(CauldronppItems.CPP_LINGERING_POTION, 1, 2));
        potion.func_70016_h(0.0, -0.5, 0.0);
        world.func_72838_d(potion);
        EntityLivingBase mob = TestHost.mob(world, 1.5, 64.0, 0.5);
        TestHost.tick(world, 1);
        // The potion was added first and has been removed, so the mob is at index 0 and the new
        // cloud at index 1.
        LingeringEffectCloudEntity cloud = (LingeringEffectCloudEntity) world.field_72996_f.get(1);
        // The cloud takes the potion's own height of 64.25, not the top of the block.
        assertEquals(64.25, cloud.field_70163_u, 1e-9);
        TestHost.tick(world, 18);
        // After 19 ticks the cloud has not pulsed yet; the twentieth tick brings the first pulse.
        assertNull(mob.func_70660_b(Potion.field_76424_c));
        TestHost.tick(world, 1);
        assertNotNull(mob.func_70660_b(Potion.field_76424_c));
        // The mob receives its own effect instance, not the one the cloud holds.
        assertNotSame(cloud.getEffects().get(0), mob.func_70660_b(Potion.field_76424_c));
        // Each tick costs 0.0085 of size, and a pulse that touched someone 0.5 more.
        assertEquals(6.0f - 19 * 0.0085f - 0.5f, cloud.getSize(), 1e-4f);

        NBTTagCompound nbt = new NBTTagCompound();
        // Round-trips the cloud through NBT; its size and the id of its first effect must survive.
        cloud.func_70109_d(nbt);
        LingeringEffectCloudEntity loaded = new LingeringEffectCloudEntity(world);
        loaded.func_70020_e(nbt);
        assertEquals(cloud.getSize(), loaded.getSize(), 0.0f);
        assertEquals(Potion.field_76424_c.field_76415_H, loaded.getEffects().get(0).func_76456_a());

        // Another 600 ticks shrink the cloud below MIN_SIZE, and that takes it out of the world.
        TestHost.tick(world, 600);
        assertFalse(world.field_72996_f.contains(cloud));
        assertTrue(cloud.getSize() < LingeringEffectCloudEntity.MIN_SIZE);
    }

    @Test
    public void disabledLingeringPotionsDoNothing() {
        CauldronppConfig.enableLingeringPotion = false;
        // With the switch off, a cloud is flagged in field_70128_L as soon as it is constructed.
        assertTrue(new LingeringEffectCloudEntity(world, 0.5, 64.0, 0.5, 2).field_70128_L);
        EntityLivingBase mob = TestHost.mob(world, 0.5, 64.0, 0.5);
        drop(new ItemStack(CauldronppItems.CPP_LINGERING_POTION, 1, 2));
        TestHost.tick(world, 3);
        // After three ticks only the mob is left: the potion is gone and no cloud was spawned.
        assertEquals(1, world.field_72996_f.size());
        assertNull(mob.func_70660_b(Potion.field_76424_c));
    }
}
