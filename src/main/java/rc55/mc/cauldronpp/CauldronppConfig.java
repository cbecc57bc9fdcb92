/*
 * Reads cauldronpp.cfg from the loader's config directory into one shared instance and copies two
 * item toggles into static booleans. After the file is read, syncConfig reads both flags,
 * defaulting to false, and saves so that missing entries are written back. The override of load
 * also registers the instance on the event bus.
 */
package rc55.mc.cauldronpp;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.io.File;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

public class CauldronppConfig extends Configuration {
    public static final Configuration CONFIG_BASE = new CauldronppConfig();

    public static boolean enableLingeringPotion;
    public static boolean enableTippedArrow;

    public CauldronppConfig() {
        super(new File(Loader.instance().getConfigDir(), "cauldronpp.cfg"));
        syncConfig();
    }

    public void syncConfig() {
        enableLingeringPotion = this.getBoolean("lingeringPotion", "items", false, "Whether to enable lingering potions");
        enableTippedArrow = this.getBoolean("tippedArrow", "items", false, "Whether to enable tipped arrows");
        Cauldronpp.LOGGER.info("Synced Cauldron++ configs.");
        this.save();
    }

    @Override
    public void load() {
        super.load();
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onConfigChange(ConfigChangedEvent event) {
        // The bus hands this handler config-change events for every mod, so only events with this
        // mod's id trigger a resync.
        if ("cauldronpp".equals(event.modID)) {
            syncConfig();
        }
    }
}
