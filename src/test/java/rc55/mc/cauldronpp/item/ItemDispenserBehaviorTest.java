/*
 * Checks the dispenser behaviours registered for splash potions, lingering potions and tipped
 * arrows. Each is looked up by its item in BlockDispenser.field_149943_a and run on a stack of two
 * with damage 4. The behaviour must hand back the same stack with one item fewer. The spawned
 * entity is then taken out of the world's list, so the next dispense starts from an empty list.
 * Open air ahead of the dispenser gives a moving projectile, and a solid block there gives a
 * dropped item.
 */
package rc55.mc.cauldronpp.item;

import static org.junit.Assert.*;

import net.minecraft.block.BlockDispenser;
import net.minecraft.dispenser.BlockSourceImpl;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

import rc55.mc.cauldronpp.CauldronppConfig;
import rc55.mc.cauldronpp.TestHost;
import rc55.mc.cauldronpp.entity.CppPotionEntity;
import rc55.mc.cauldronpp.entity.TippedArrowEntity;

public class ItemDispenserBehaviorTest {
    private World world;

    /** A dispenser at 0, 64, 0 facing east (metadata 5). */
    @Before
    public void placeDispenser() throws Exception {
        world = TestHost.world();
        CauldronppConfig.enableLingeringPotion = true;
        CauldronppConfig.enableTippedArrow = true;
        // With metadata 5 the dispenser's front is at x 1.
        world.func_147465_d(0, 64, 0, Blocks.field_150367_z, 5, 3);
    }

    private Entity dispense(Item item) {
        ItemStack stack = new ItemStack(item, 2, 4);
        IBehaviorDispenseItem behavior = (IBehaviorDispenseItem) BlockDispenser.field_149943_a.func_82594_a(item);
        // The behaviour must return the very stack it was given, with one item taken off.
        assertSame(stack, behavior.func_82482_a(new BlockSourceImpl(world, 0, 64, 0), stack));
        assertEquals(1, stack.field_77994_a);
        return world.field_72996_f.remove(0);
    }

    @Test
    public void projectilesAreShotIntoAir() {
        CppPotionEntity splash = (CppPotionEntity) dispense(CauldronppItems.CPP_SPLASH_POTION);
        assertEquals(1, splash.getType());
        assertEquals(4, splash.func_70196_i());
        // The potion starts at x 1.2, ahead of the dispenser's east face, and moves on along +x
        // faster than 1.0.
        assertEquals(1.2, splash.field_70165_t, 1e-9);
        assertTrue(splash.field_70159_w > 1.0);
        // getType() tells the two kinds apart: 1 for splash and 2 for lingering.
        assertEquals(2, ((CppPotionEntity) dispense(CauldronppItems.CPP_LINGERING_POTION)).getType());
        TippedArrowEntity arrow = (TippedArrowEntity) dispense(CauldronppItems.CPP_TIPPED_ARROW);
        assertEquals(4, arrow.getArrow().func_77960_j());
        assertTrue(arrow.field_70159_w > 1.0);
    }

    @Test
    public void itemsAreDroppedWhenTheBlockInFrontIsSolid() {
        // The stone fills the block in front, so both items come out as dropped item entities
        // instead.
        world.func_147465_d(1, 64, 0, Blocks.field_150348_b, 0, 3);
        for (Item item : new Item[] {CauldronppItems.CPP_SPLASH_POTION, CauldronppItems.CPP_TIPPED_ARROW}) {
            assertSame(item, ((EntityItem) dispense(item)).func_92059_d().func_77973_b());
        }
    }
}
