/*
 * Sets up the mod as FML moves it through its three loading phases, and the proxy picks the client
 * or common half by side. Pre-init loads the config, registers the four items, the cauldron block
 * and its tile entity, and stores the block in CPP_CAULDRON before the proxy's pre-init runs. Init
 * registers entity types, event handlers and dispenser behaviours, in that order, before the
 * proxy's init. Post-init only forwards to the proxy.
 */
package rc55.mc.cauldronpp;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import rc55.mc.cauldronpp.block.CppCauldronBlock;
import rc55.mc.cauldronpp.entity.CauldronppEntityTypes;
import rc55.mc.cauldronpp.event.CauldronppEvents;
import rc55.mc.cauldronpp.item.CauldronppItems;
import rc55.mc.cauldronpp.item.ItemDispenserBehavior;
import rc55.mc.cauldronpp.tileEntity.CppCauldronTileEntity;

@Mod(modid = "cauldronpp", name = "Cauldron++", version = "1.0")
public class Cauldronpp {
    public static final Logger LOGGER = LogManager.getLogger("Cauldron++");

    @Mod.Instance("cauldronpp")
    public static Cauldronpp instance;

    /**
     * FML fills this before any phase runs, with the client proxy class on a client and the common
     * proxy otherwise.
     */
    @SidedProxy(clientSide = "rc55.mc.cauldronpp.client.CauldronppClientProxy", serverSide = "rc55.mc.cauldronpp.CauldronppCommonProxy")
    public static CauldronppCommonProxy proxy;

    /**
     * Registered in preInit; its id is also its render type.
     */
    public static Block CPP_CAULDRON;

    @Mod.EventHandler
    public void onPreInit(FMLPreInitializationEvent event) {
        // Building the config loads cauldronpp.cfg, syncs the flags and saves the file.
        LOGGER.debug("Loaded config {}", CauldronppConfig.CONFIG_BASE);
        GameRegistry.registerItem(CauldronppItems.CPP_POTION, "potion");
        GameRegistry.registerItem(CauldronppItems.CPP_SPLASH_POTION, "splash_potion");
        GameRegistry.registerItem(CauldronppItems.CPP_LINGERING_POTION, "lingering_potion");
        GameRegistry.registerItem(CauldronppItems.CPP_TIPPED_ARROW, "tipped_arrow");
        // registerBlock returns the block it was given, so this field holds the registered
        // instance, and its item form is created alongside it.
        CPP_CAULDRON = GameRegistry.registerBlock(new CppCauldronBlock(), "cauldron");
        // This id is the name a saved cauldron's tile entity is stored under.
        GameRegistry.registerTileEntity(CppCauldronTileEntity.class, "cauldronpp:cauldron");
        // This runs after CPP_CAULDRON is assigned, so anything the proxy registers can read the
        // block.
        proxy.onPreInit(event);
    }

    @Mod.EventHandler
    public void onInit(FMLInitializationEvent event) {
        // Entity types are registered before the dispenser behaviours that follow.
        CauldronppEntityTypes.regEntity();
        CauldronppEvents.register();
        // The behaviours read the items, which exist since preInit.
        ItemDispenserBehavior.registerItemDispenserBehavior();
        proxy.onInit(event);
    }

    @Mod.EventHandler
    public void onPostInit(FMLPostInitializationEvent event) {
        proxy.onPostInit(event);
    }
}
