/*
 * Checks the potion items: drinking, throwing splash and lingering potions, names and tooltips
 * built from the damage value, and the creative listing. The two feature switches in
 * CauldronppConfig are static, and the last test turns them off, so the setup turns them back on
 * before each test.
 */
package rc55.mc.cauldronpp.item;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

import rc55.mc.cauldronpp.CauldronppConfig;
import rc55.mc.cauldronpp.TestHost;
import rc55.mc.cauldronpp.entity.CppPotionEntity;

public class CppPotionItemTest {
    private World world;

    @Before
    public void load() throws Exception {
        world = TestHost.world();
        CauldronppConfig.enableLingeringPotion = true;
        CauldronppConfig.enableTippedArrow = true;
    }

    @Test
    public void drinkingAppliesTheEffectsWhenUseFinishes() {
        ItemStack potion = new ItemStack(CauldronppItems.CPP_POTION, 1, 2);
        EntityPlayer player = TestHost.player(world, potion);
        // Using the potion only starts the use; nothing is applied after 31 ticks, and on the 32nd
        // the effect lands with 3600 and the held item becomes Items.field_151069_bo.
        potion.func_77973_b().func_77659_a(potion, world, player);
        TestHost.tick(world, 31);
        assertNull(player.func_70660_b(Potion.field_76424_c));
        TestHost.tick(world, 1);
        assertEquals(3600, player.func_70660_b(Potion.field_76424_c).func_76459_b());
        assertSame(Items.field_151069_bo, player.func_70694_bm().func_77973_b());
    }

    @Test
    public void throwingSpawnsAPotionAndUsesOneUnlessCreative() {
        // Runs every pairing of the two thrown items with survival and creative mode, clearing the
        // world's entities each round so that the thrown entity is found at index 1.
        for (Item item : new Item[] {CauldronppItems.CPP_SPLASH_POTION, CauldronppItems.CPP_LINGERING_POTION}) {
            for (boolean creative : new boolean[] {false, true}) {
                world.field_72996_f.clear();
                ItemStack stack = new ItemStack(item, 2, 2);
                EntityPlayer player = TestHost.player(world, stack);
                player.field_71075_bZ.field_75098_d = creative;
                item.func_77659_a(stack, world, player);
                // A survival throw uses one of the two potions; a creative throw keeps both.
                assertEquals(creative ? 2 : 1, stack.field_77994_a);
                CppPotionEntity thrown = (CppPotionEntity) world.field_72996_f.get(1);
                // The entity takes its type from the item's getType(), keeps damage 2 in
                // func_70196_i, and records the player as its thrower.
                assertEquals(((CppPotionItem) item).getType(), thrown.getType());
                assertEquals(2, thrown.func_70196_i());
                assertSame(player, thrown.getThrower());
            }
        }
    }

    @Test
    public void namesAndTooltipsComeFromTheDamageValue() {
        // Each name depends only on the damage value: 0 gives a Mundane potion, 16384 | 32 | 10
        // gives a Potent splash potion, and 2 on a lingering potion gives a Clear one.
        assertEquals("Mundane Potion", CauldronppItems.CPP_POTION.func_77653_i(new ItemStack(CauldronppItems.CPP_POTION, 1, 0)));
        ItemStack slowness = new ItemStack(CauldronppItems.CPP_SPLASH_POTION, 1, 16384 | 32 | 10);
        assertEquals("Potent Splash Potion", CauldronppItems.CPP_SPLASH_POTION.func_77653_i(slowness));
        assertEquals("Clear Lingering Potion", CauldronppItems.CPP_LINGERING_POTION.func_77653_i(new ItemStack(CauldronppItems.CPP_LINGERING_POTION, 1, 2)));

        List<String> lines = new ArrayList<>();
        // A tooltip with effects has four lines: the effect and its duration, a blank line, a
        // heading, and the modifier. The heading reads "When Drank:" for the drinkable item and
        // "When Applied:" for the splash item.
        CauldronppItems.CPP_POTION.func_77624_a(new ItemStack(CauldronppItems.CPP_POTION, 1, 2), null, lines, false);
        assertEquals(Arrays.asList("\u00a77Speed (3:00)", "", "\u00a75When Drank:", "\u00a79+20% Speed"), lines);
        lines.clear();
        CauldronppItems.CPP_SPLASH_POTION.func_77624_a(slowness, null, lines, false);
        // Each line begins with a § formatting code; here the slowness line and its modifier both
        // use c, while the speed tooltip above uses 7 and 9.
        assertEquals(Arrays.asList("\u00a7cSlowness II (1:30)", "", "\u00a75When Applied:", "\u00a7c-30% Speed"), lines);
        lines.clear();
        CauldronppItems.CPP_POTION.func_77624_a(new ItemStack(CauldronppItems.CPP_POTION, 1, 0), null, lines, false);
        // A potion without effects shows a single "No Effects" line.
        assertEquals(Arrays.asList("\u00a77No Effects"), lines);
        lines.clear();
        CauldronppItems.CPP_TIPPED_ARROW.func_77624_a(new ItemStack(CauldronppItems.CPP_TIPPED_ARROW, 1, 2), null, lines, false);
        // The tipped arrow shows one fixed line, and its name does not depend on the potion it
        // carries.
        assertEquals(Arrays.asList("Carries the effects of a potion"), lines);
        assertEquals("Tipped Arrow", CauldronppItems.CPP_TIPPED_ARROW.func_77653_i(new ItemStack(CauldronppItems.CPP_TIPPED_ARROW)));
    }

    @Test
    public void creativeListingHidesDisabledItems() {
        List<ItemStack> items = new ArrayList<>();
        for (Item item : new Item[] {CauldronppItems.CPP_POTION, CauldronppItems.CPP_LINGERING_POTION, CauldronppItems.CPP_TIPPED_ARROW}) {
            item.func_150895_a(item, CreativeTabs.field_78038_k, items);
        }
        // With both switches on, the three items together list 12 stacks, and index 9 is a tipped
        // arrow with damage 16123.
        assertEquals(12, items.size());
        assertEquals(16123, items.get(9).func_77960_j());
        assertSame(CauldronppItems.CPP_TIPPED_ARROW, items.get(9).func_77973_b());
        CauldronppConfig.enableLingeringPotion = false;
        CauldronppConfig.enableTippedArrow = false;
        items.clear();
        CauldronppItems.CPP_LINGERING_POTION.func_150895_a(CauldronppItems.CPP_LINGERING_POTION, CreativeTabs.field_78038_k, items);
        CauldronppItems.CPP_TIPPED_ARROW.func_150895_a(CauldronppItems.CPP_TIPPED_ARROW, CreativeTabs.field_78038_k, items);
        // With both switches off, neither the lingering potion nor the tipped arrow lists
        // anything.
        assertTrue(items.isEmpty());
    }
}
