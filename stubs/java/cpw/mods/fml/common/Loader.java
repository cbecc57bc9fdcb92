// Stand-in for FML's Loader: the config folder and the host's part of starting a mod.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.Item;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    public static Loader instance() {
        return INSTANCE;
    }

    /**
     * A folder in the working directory, created on each call; FML's sits in the game folder.
     */
    public File getConfigDir() {
        File dir = new File("config");
        dir.mkdirs();
        return dir;
    }

    /**
     * Creates the @Mod class, fills its instance field and its proxy for the side, then calls its
     * event handlers for each lifecycle event in turn. A client then registers every icon.
     */
    public Object loadMod(Class<?> modClass, Side side) throws Exception {
        // The host's own blocks and items take their ids before any mod's.
        for (String vanilla : new String[] {"net.minecraft.init.Blocks", "net.minecraft.init.Items"}) Class.forName(vanilla);
        Object mod = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            field.setAccessible(true);
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(mod, mod);
            if (proxy != null) field.set(mod, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
        }
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent()}) {
            for (Method method : modClass.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(mod, event);
            }
        }
        if (side == Side.CLIENT) {
            IIconRegister icons = TextureAtlasSprite::new;
            Item.field_150901_e.values().forEach(item -> item.func_94581_a(icons));
            Block.field_149771_c.values().forEach(block -> block.func_149651_a(icons));
        }
        return mod;
    }

    /** Starts the mod class named on the command line as a client. */
    public static void main(String[] args) throws Exception {
        instance().loadMod(Class.forName(args[0]), Side.CLIENT);
    }
}
