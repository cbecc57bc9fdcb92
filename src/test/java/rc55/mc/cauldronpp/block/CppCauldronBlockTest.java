/*
 * Drives the cauldron block through a real server world, a fresh one for each test. Each test
 * places a cauldron at 0, 64, 0, keeps its tile entity, and right-clicks it by calling the block's
 * activation method with a player holding a one-item stack. Because each stack holds one item,
 * using it replaces the held slot with the result, so the held item shows the outcome. The tests
 * then check the level, liquid type, colour, metadata, light and the block's func_149736_g value
 * at side 1, as well as fire, damage, filling, saving and breaking.
 */
package rc55.mc.cauldronpp.block;

import static org.junit.Assert.*;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

import rc55.mc.cauldronpp.Cauldronpp;
import rc55.mc.cauldronpp.TestHost;
import rc55.mc.cauldronpp.api.CppCauldronLiquidType;
import rc55.mc.cauldronpp.tileEntity.CppCauldronTileEntity;

public class CppCauldronBlockTest {
    private World world;
    private CppCauldronTileEntity cauldron;

    @Before
    public void placeCauldron() throws Exception {
        world = TestHost.world();
        // Flag 3 is passed when placing the block, and placing it creates the tile entity fetched
        // next.
        world.func_147465_d(0, 64, 0, Cauldronpp.CPP_CAULDRON, 0, 3);
        cauldron = (CppCauldronTileEntity) world.func_147438_o(0, 64, 0);
    }

    private boolean click(EntityPlayer player) {
        // Clicks side 1 at hit point 0.5, 1.0, 0.5, and returns whether the block used the click.
        return Cauldronpp.CPP_CAULDRON.func_149727_a(player.field_70170_p, 0, 64, 0, player, 1, 0.5f, 1.0f, 0.5f);
    }

    /**
     * A new player is made for each click, so no leftover stack carries over between clicks.
     */
    private EntityPlayer clickWith(Item item, int damage) {
        EntityPlayer player = TestHost.player(world, new ItemStack(item, 1, damage));
        click(player);
        return player;
    }

    /**
     * An empty hand gives null instead of throwing.
     */
    private Item held(EntityPlayer player) {
        return player.func_70694_bm() == null ? null : player.func_70694_bm().func_77973_b();
    }

    @Test
    public void bucketsFillAndEmptyTheCauldron() {
        // A water bucket on an empty cauldron gives back an empty bucket and fills the cauldron to
        // level 3.
        assertSame(Items.field_151133_ar, held(clickWith(Items.field_151131_as, 0)));
        assertEquals(3, cauldron.getLiquidLevel());
        assertTrue(cauldron.isWater());
        // A full cauldron and another liquid refuse a bucket.
        assertFalse(click(TestHost.player(world, new ItemStack(Items.field_151131_as))));
        assertFalse(click(TestHost.player(world, new ItemStack(Items.field_151129_at))));
        // An empty bucket takes all three levels.
        assertSame(Items.field_151131_as, held(clickWith(Items.field_151133_ar, 0)));
        assertTrue(cauldron.isEmpty());

        assertSame(Items.field_151133_ar, held(clickWith(Items.field_151129_at, 0)));
        assertEquals(CppCauldronLiquidType.LAVA, cauldron.getLiquidType());
        // The lava fill stored metadata 1; the test expects light 15 and a value of 9.
        assertEquals(1, world.func_72805_g(0, 64, 0));
        assertEquals(15, Cauldronpp.CPP_CAULDRON.getLightValue(world, 0, 64, 0));
        assertEquals(9, Cauldronpp.CPP_CAULDRON.func_149736_g(world, 0, 64, 0, 1));
        assertSame(Items.field_151129_at, held(clickWith(Items.field_151133_ar, 0)));
        // Emptying the lava stores metadata 0 again, and the value drops to 0.
        assertEquals(0, world.func_72805_g(0, 64, 0));
        assertEquals(0, Cauldronpp.CPP_CAULDRON.func_149736_g(world, 0, 64, 0, 1));
    }

    @Test
    public void bottlesAndDyeWorkLevelByLevel() {
        // Water bottles add one level each, up to 3, and give glass bottles back.
        assertSame(Items.field_151069_bo, held(clickWith(Items.field_151068_bn, 0)));
        clickWith(Items.field_151068_bn, 0);
        // Two water bottles bring an empty cauldron to level 2, which reads as 2 here, with no
        // light.
        assertEquals(2, Cauldronpp.CPP_CAULDRON.func_149736_g(world, 0, 64, 0, 1));
        assertEquals(0, Cauldronpp.CPP_CAULDRON.getLightValue(world, 0, 64, 0));
        // A potion with an effect is not water.
        assertFalse(click(TestHost.player(world, new ItemStack(Items.field_151068_bn, 1, 2))));
        // Taking a bottle's worth lowers the level from 2 to 1 and hands back a damage-0 potion.
        EntityPlayer filler = clickWith(Items.field_151069_bo, 0);
        assertSame(Items.field_151068_bn, held(filler));
        assertEquals(0, filler.func_70694_bm().func_77960_j());
        assertEquals(1, cauldron.getLiquidLevel());

        // Dye with damage 1 leaves the hand empty, because the dye gives nothing back. The colour
        // is entry 1 of ItemDye's table.
        assertNull(held(clickWith(Items.field_151100_aR, 1)));
        assertEquals(CppCauldronLiquidType.COLORED_WATER, cauldron.getLiquidType());
        assertEquals(ItemDye.field_150922_c[1], cauldron.getColor());
        assertEquals(4, Cauldronpp.CPP_CAULDRON.func_149736_g(world, 0, 64, 0, 1));
        // Coloured water is no water for a bottle.
        assertFalse(click(TestHost.player(world, new ItemStack(Items.field_151069_bo))));
    }

    @Test
    public void creativeKeepsTheItemAndOtherClicksDoNothing() {
        EntityPlayer creative = TestHost.player(world, new ItemStack(Items.field_151131_as));
        creative.field_71075_bZ.field_75098_d = true;
        // A creative player returns before the stack is used, so the bucket stays in hand while
        // the cauldron still fills.
        assertTrue(click(creative));
        assertSame(Items.field_151131_as, held(creative));
        assertEquals(3, cauldron.getLiquidLevel());

        // An item with no mapped behaviour, and an empty hand, both return false.
        assertFalse(click(TestHost.player(world, new ItemStack(Items.field_151032_g))));
        assertFalse(click(TestHost.player(world, null)));
        // On a client the click is claimed and nothing changes.
        World client = new World(true);
        client.func_147465_d(0, 64, 0, Cauldronpp.CPP_CAULDRON, 0, 3);
        assertTrue(click(TestHost.player(client, new ItemStack(Items.field_151129_at))));
        assertTrue(((CppCauldronTileEntity) client.func_147438_o(0, 64, 0)).isEmpty());
    }

    @Test
    public void waterPutsOutFireAndLavaBurns() {
        // The default type is WATER, so this makes a full water cauldron.
        cauldron.increase(3);
        EntityLivingBase burning = TestHost.mob(world, 0.5, 64.2, 0.5);
        burning.func_70015_d(5);
        // Two ticks put out a burning mob standing inside the block, at the cost of one level,
        // from 3 down to 2.
        TestHost.tick(world, 2);
        assertFalse(burning.func_70027_ad());
        assertEquals(2, cauldron.getLiquidLevel());

        // Clearing the loaded entities keeps the first mob out of the lava check.
        world.field_72996_f.clear();
        cauldron.setLiquidType(CppCauldronLiquidType.LAVA);
        EntityLivingBase mob = TestHost.mob(world, 0.5, 64.2, 0.5);
        // The instance initializer sets the immunity flag before the entity spawns.
        EntityLivingBase immune = new EntityLivingBase(world) {{ field_70178_ae = true; }};
        immune.func_70107_b(0.5, 64.2, 0.5);
        world.func_72838_d(immune);
        TestHost.tick(world, 1);
        // The ordinary mob loses 4 health in one tick and catches fire, while the immune one keeps
        // 20 and stays unlit.
        assertEquals(16.0f, mob.func_110143_aJ(), 0.0f);
        assertTrue(mob.func_70027_ad());
        assertEquals(20.0f, immune.func_110143_aJ(), 0.0f);
        assertFalse(immune.func_70027_ad());
    }

    @Test
    public void rainFillsAnEmptyCauldronUpToThree() {
        // Replacing the cauldron with air and then placing it again gives a new tile entity, so
        // the field is fetched again.
        world.func_147465_d(0, 64, 0, Blocks.field_150350_a, 0, 3);
        world.func_147465_d(0, 64, 0, Cauldronpp.CPP_CAULDRON, 0, 3);
        cauldron = (CppCauldronTileEntity) world.func_147438_o(0, 64, 0);
        // A thousand calls are enough to reach the cap whatever the chance per call, and the level
        // then stops at 3 as water.
        for (int i = 0; i < 1000; i++) Cauldronpp.CPP_CAULDRON.func_149639_l(world, 0, 64, 0);
        assertTrue(cauldron.isWater());
        assertEquals(3, cauldron.getLiquidLevel());
    }

    @Test
    public void contentsSurviveSavingAndReachClients() {
        clickWith(Items.field_151131_as, 0);
        // A water bucket and then dye with damage 4 leave coloured water at level 3.
        clickWith(Items.field_151100_aR, 4);
        NBTTagCompound nbt = new NBTTagCompound();
        cauldron.func_145841_b(nbt);
        CppCauldronTileEntity loaded = new CppCauldronTileEntity();
        loaded.func_145839_a(nbt);
        CppCauldronTileEntity client = new CppCauldronTileEntity();
        // The cast is needed because the update method is declared to return a plain Packet.
        client.onDataPacket(null, (S35PacketUpdateTileEntity) cauldron.func_145844_m());
        for (CppCauldronTileEntity copy : new CppCauldronTileEntity[] {loaded, client}) {
            assertEquals(CppCauldronLiquidType.COLORED_WATER, copy.getLiquidType());
            assertEquals(3, copy.getLiquidLevel());
            assertEquals(ItemDye.field_150922_c[4], copy.getColor());
        }
    }

    @Test
    public void breakingDropsTheCauldronAndRemovesItsContents() {
        // Passing true makes breaking drop the block, and the world removes the tile entity.
        world.func_147480_a(0, 64, 0, true);
        assertNull(world.func_147438_o(0, 64, 0));
        // No other entity was spawned in this fresh world, so the first loaded entity is the drop.
        EntityItem drop = (EntityItem) world.field_72996_f.get(0);
        assertSame(Item.func_150898_a(Cauldronpp.CPP_CAULDRON), drop.func_92059_d().func_77973_b());
    }
}
