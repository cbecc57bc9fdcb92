package rc55.mc.cauldronpp;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Loads the mod once per test run, as the host starts it on a client, and builds what the tests act on.
 */
public class TestHost {
    /**
     * This guards a single mod load per run. The method is synchronized so parallel tests do not
     * load twice.
     */
    private static boolean loaded;

    /** A server world with the mod loaded. */
    public static synchronized World world() throws Exception {
        // Side.CLIENT makes the client proxy register the renderers that CauldronppTest checks.
        if (!loaded) Loader.instance().loadMod(Cauldronpp.class, Side.CLIENT);
        loaded = true;
        // false gives a server world. Each call builds a fresh world over the mod that is already
        // loaded.
        return new World(false);
    }

    /** A player in the world holding the stack in its first hotbar slot. */
    public static EntityPlayerMP player(World world, ItemStack held) {
        EntityPlayerMP player = new EntityPlayerMP(world, "tester");
        // Slot 0 is the selected slot of a new player, so this stack is the held one.
        player.field_71071_by.field_70462_a[0] = held;
        world.func_72838_d(player);
        return player;
    }

    /** A living entity standing at a position. */
    public static EntityLivingBase mob(World world, double x, double y, double z) {
        // EntityLivingBase is abstract, so an empty anonymous subclass stands in for a mob.
        EntityLivingBase mob = new EntityLivingBase(world) {};
        mob.func_70107_b(x, y, z);
        world.func_72838_d(mob);
        return mob;
    }

    public static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++) world.func_72835_b();
    }
}
