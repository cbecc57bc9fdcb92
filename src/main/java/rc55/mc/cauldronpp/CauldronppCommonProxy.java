/*
 * Lifecycle hooks for the pre-init, init and post-init phases do nothing here and isClient returns
 * false, so any side-specific behaviour must come from a subclass that overrides them.
 */
package rc55.mc.cauldronpp;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class CauldronppCommonProxy {
    public boolean isClient() {
        return false;
    }

    public void onPreInit(FMLPreInitializationEvent event) {
    }

    public void onInit(FMLInitializationEvent event) {
    }

    public void onPostInit(FMLPostInitializationEvent event) {
    }
}
