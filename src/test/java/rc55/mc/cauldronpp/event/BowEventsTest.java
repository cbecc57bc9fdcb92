/*
 * Checks the handler that takes over ArrowLooseEvent for tipped arrows, posted through the stubbed
 * MinecraftForge event bus. post returns true when the handler cancels the event, which means it
 * fired a tipped arrow itself. The new arrow is then the last entity in the world list. The tests
 * cover charge and enchantments, arrow and bow use in survival and creative, posts that are left
 * alone, hitting a mob, sticking in a block, NBT, and picking the arrow back up.
 */
package rc55.mc.cauldronpp.event;

import static org.junit.Assert.*;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;

import org.junit.Before;
import org.junit.Test;

import rc55.mc.cauldronpp.CauldronppConfig;
import rc55.mc.cauldronpp.TestHost;
import rc55.mc.cauldronpp.entity.TippedArrowEntity;
import rc55.mc.cauldronpp.item.CauldronppItems;

public class BowEventsTest {
    /**
     * The setup replaces these before every test, so a change made in one test never carries into
     * the next.
     */
    private World world;
    private ItemStack bow;
    private EntityPlayer player;

    /** A player at 0.5, 64, 0.5 facing +z, with a bow in hand and five poison arrows in the next slot. */
    @Before
    public void arm() throws Exception {
        world = TestHost.world();
        CauldronppConfig.enableTippedArrow = true;
        bow = new ItemStack(Items.field_151031_f);
        player = TestHost.player(world, bow);
        player.func_70012_b(0.5, 64.0, 0.5, 0.0f, 0.0f);
        // Slot 1 holds five tipped arrows with damage 4; the fired arrow's getArrow() later shows
        // the same damage.
        player.field_71071_by.field_70462_a[1] = new ItemStack(CauldronppItems.CPP_TIPPED_ARROW, 5, 4);
    }

    /**
     * Fails the test unless the handler cancelled the event, then takes the newest entity in the
     * list, so the caller must not spawn anything in between.
     */
    private TippedArrowEntity loose(int charge) {
        assertTrue(MinecraftForge.EVENT_BUS.post(new ArrowLooseEvent(player, bow, charge)));
        return (TippedArrowEntity) world.field_72996_f.get(world.field_72996_f.size() - 1);
    }

    @Test
    public void drawingAndLoosingFiresATippedArrow() {
        Items.field_151031_f.func_77659_a(bow, world, player);
        TestHost.tick(world, 20);
        // Twenty ticks of use leave 72000 - 20 in field_71072_f, so 72000 minus that value is the
        // charge of 20 passed to loose.
        assertEquals(72000 - 20, player.field_71072_f);
        // These enchantments are added after the draw and before the loose; the asserts on 3.5,
        // func_70027_ad and field_70251_a of 1 check the arrow built with them.
        bow.func_77966_a(Enchantment.field_77345_t, 2);
        bow.func_77966_a(Enchantment.field_77344_u, 1);
        bow.func_77966_a(Enchantment.field_77343_v, 1);
        TippedArrowEntity arrow = loose(72000 - player.field_71072_f);
        assertTrue(arrow.isCritical());
        assertEquals(3.5, arrow.func_70242_d(), 1e-9);
        assertTrue(arrow.func_70027_ad());
        assertEquals(4, arrow.getArrow().func_77960_j());
        assertEquals(1, arrow.field_70251_a);
        // A survival shot uses one arrow from the stack (5 to 4) and adds 1 to the bow's damage.
        assertEquals(4, player.field_71071_by.field_70462_a[1].field_77994_a);
        assertEquals(1, bow.func_77960_j());
        // At a charge of 20 the arrow's speed is about 3.0, within 0.05.
        assertEquals(3.0, Math.sqrt(arrow.field_70159_w * arrow.field_70159_w + arrow.field_70181_x * arrow.field_70181_x + arrow.field_70179_y * arrow.field_70179_y), 0.05);
    }

    @Test
    public void creativeKeepsArrowsAndOtherCasesAreLeftAlone() {
        // In creative mode a charge of 10 gives an arrow that is not critical, has a field_70251_a
        // of 2, and leaves both the arrow stack and the bow's damage as they were.
        player.field_71075_bZ.field_75098_d = true;
        TippedArrowEntity arrow = loose(10);
        assertFalse(arrow.isCritical());
        assertEquals(2, arrow.field_70251_a);
        assertEquals(5, player.field_71071_by.field_70462_a[1].field_77994_a);
        assertEquals(0, bow.func_77960_j());
        // A short draw fires nothing and a vanilla arrow in an earlier slot is left to the bow.
        assertFalse(MinecraftForge.EVENT_BUS.post(new ArrowLooseEvent(player, bow, 2)));
        // A vanilla arrow in slot 0 comes before the tipped arrows in slot 1, so the handler
        // leaves the shot to the bow.
        player.field_71071_by.field_70462_a[0] = new ItemStack(Items.field_151032_g);
        assertFalse(MinecraftForge.EVENT_BUS.post(new ArrowLooseEvent(player, bow, 20)));
        // The count stays at 2, so neither of the refused posts added an entity.
        assertEquals(2, world.field_72996_f.size());
    }

    @Test
    public void arrowHitsAnEntityWithDamageKnockbackAndEffects() {
        // The mob stands 5 blocks along +z, the way the player faces.
        EntityLivingBase target = TestHost.mob(world, 0.5, 64.0, 5.5);
        bow.func_77966_a(Enchantment.field_77344_u, 1);
        TippedArrowEntity arrow = loose(20);
        // At a charge of 20 the arrow covers the 5 blocks within three ticks.
        TestHost.tick(world, 3);
        assertTrue(arrow.field_70128_L);
        // The mob's health has fallen to 14 or less, and its positive z motion pushes it along the
        // arrow's path.
        assertTrue(target.func_110143_aJ() <= 14.0f);
        assertTrue(target.field_70179_y > 0.0);
        assertEquals(1, target.func_85035_bI());
        assertNotNull(target.func_70660_b(Potion.field_76436_u));
    }

    @Test
    public void arrowSticksInABlockIsSavedAndPickedUp() {
        // The stone at z 6 lies in the arrow's path, so the arrow stops just short of z 6, between
        // 5.9 and 6.0.
        world.func_147465_d(0, 65, 6, Blocks.field_150348_b, 0, 3);
        TippedArrowEntity arrow = loose(20);
        TestHost.tick(world, 3);
        assertTrue(arrow.isInGround());
        assertTrue(arrow.field_70161_v < 6.0 && arrow.field_70161_v > 5.9);

        NBTTagCompound nbt = new NBTTagCompound();
        // The NBT round trip must keep the arrow in the ground and keep both its arrow stack and
        // its colour.
        arrow.func_70109_d(nbt);
        TippedArrowEntity loaded = new TippedArrowEntity(world);
        loaded.func_70020_e(nbt);
        assertTrue(loaded.isInGround());
        assertEquals(4, loaded.getArrow().func_77960_j());
        assertEquals(arrow.getColor(), loaded.getColor());

        // Puts the player half a block short of the stuck arrow; within ten ticks the arrow is
        // removed and the stack is back to five.
        player.func_70107_b(arrow.field_70165_t, 64.0, arrow.field_70161_v - 0.5);
        TestHost.tick(world, 10);
        assertTrue(arrow.field_70128_L);
        assertEquals(5, player.field_71071_by.field_70462_a[1].field_77994_a);
    }
}
