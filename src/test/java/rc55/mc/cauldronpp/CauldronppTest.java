/*
 * Checks that loading the mod registers everything, and that the config round-trips through its
 * file. The first test loads the mod through TestHost and then looks up each item, the block and
 * its item form, the tile entity, the entities, the dispenser behaviours and the client renderers
 * in the host registries. The second test rewrites the config file and checks the static flags. It
 * checks them after direct construction, and after change events for another mod id and for this
 * mod's own id. Both tests share the file on disk and the static flags, so the second test
 * restores the default text before it finishes.
 */
package rc55.mc.cauldronpp;

import static org.junit.Assert.*;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDispenser;
import net.minecraft.client.renderer.entity.RenderArrow;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Test;

import rc55.mc.cauldronpp.client.renderer.block.CppCauldronRenderHandler;
import rc55.mc.cauldronpp.client.renderer.entity.CppPotionEntityRenderer;
import rc55.mc.cauldronpp.client.renderer.entity.LingeringEffectCloudEntityRenderer;
import rc55.mc.cauldronpp.client.renderer.tileEntity.CppCauldronTileEntityRenderer;
import rc55.mc.cauldronpp.entity.CppPotionEntity;
import rc55.mc.cauldronpp.entity.LingeringEffectCloudEntity;
import rc55.mc.cauldronpp.entity.TippedArrowEntity;
import rc55.mc.cauldronpp.item.CauldronppItems;
import rc55.mc.cauldronpp.item.ItemDispenserBehavior;
import rc55.mc.cauldronpp.tileEntity.CppCauldronTileEntity;

public class CauldronppTest {
    /**
     * This path is relative to the working directory, where the mod's config is expected to land.
     */
    private static final File CONFIG = new File("config", "cauldronpp.cfg");

    @Test
    public void loadingRegistersEverything() throws Exception {
        // The mod is loaded only once per run, however many tests call this.
        TestHost.world();
        // modEntities maps each entity class to the mod instance that registered it.
        assertSame(Cauldronpp.instance, EntityRegistry.modEntities.get(TippedArrowEntity.class));
        assertSame(Cauldronpp.instance, EntityRegistry.modEntities.get(CppPotionEntity.class));
        assertSame(Cauldronpp.instance, EntityRegistry.modEntities.get(LingeringEffectCloudEntity.class));
        for (Item item : new Item[] {CauldronppItems.CPP_POTION, CauldronppItems.CPP_SPLASH_POTION, CauldronppItems.CPP_LINGERING_POTION, CauldronppItems.CPP_TIPPED_ARROW}) {
            assertTrue(Item.field_150901_e.containsValue(item));
        }
        assertTrue(Block.field_149771_c.containsValue(Cauldronpp.CPP_CAULDRON));
        // Registering the block also gave it an ItemBlock form.
        assertTrue(Item.func_150898_a(Cauldronpp.CPP_CAULDRON) instanceof ItemBlock);
        assertTrue(GameRegistry.tileEntities.containsKey(CppCauldronTileEntity.class));
        // Splash and lingering potions share one behaviour object.
        assertSame(ItemDispenserBehavior.POTION_BEHAVIOR, BlockDispenser.field_149943_a.func_82594_a(CauldronppItems.CPP_SPLASH_POTION));
        assertSame(ItemDispenserBehavior.POTION_BEHAVIOR, BlockDispenser.field_149943_a.func_82594_a(CauldronppItems.CPP_LINGERING_POTION));
        assertSame(ItemDispenserBehavior.TIPPED_ARROW_BEHAVIOR, BlockDispenser.field_149943_a.func_82594_a(CauldronppItems.CPP_TIPPED_ARROW));
        // The client side registers its renderers, the block handler under the block's render type.
        assertTrue(RenderingRegistry.blockHandlers.get(Cauldronpp.CPP_CAULDRON.func_149645_b()) instanceof CppCauldronRenderHandler);
        assertTrue(ClientRegistry.tileEntityRenderers.get(CppCauldronTileEntity.class) instanceof CppCauldronTileEntityRenderer);
        // Tipped arrows reuse the plain arrow renderer.
        assertTrue(RenderingRegistry.entityRenderers.get(TippedArrowEntity.class) instanceof RenderArrow);
        assertTrue(RenderingRegistry.entityRenderers.get(CppPotionEntity.class) instanceof CppPotionEntityRenderer);
        assertTrue(RenderingRegistry.entityRenderers.get(LingeringEffectCloudEntity.class) instanceof LingeringEffectCloudEntityRenderer);
    }

    @Test
    public void configIsWrittenReadAndReloadedOnItsOwnChangeEvent() throws Exception {
        TestHost.world();
        // Deleting the file makes the constructor write fresh default values.
        CONFIG.delete();
        new CauldronppConfig();
        String written = new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
        // Both flags are written as false by default, in Forge's B: boolean form.
        assertTrue(written.contains("B:lingeringPotion=false") && written.contains("B:tippedArrow=false"));
        assertFalse(CauldronppConfig.enableLingeringPotion || CauldronppConfig.enableTippedArrow);

        // Flipping every =false to =true and constructing again shows the constructor reads the
        // file back.
        write(written.replace("=false", "=true"));
        new CauldronppConfig();
        assertTrue(CauldronppConfig.enableLingeringPotion && CauldronppConfig.enableTippedArrow);

        // Putting back the default text on its own does not touch the static flags, which stay
        // true.
        write(written);
        // An event for another mod's id must not trigger a reload, so the flags stay true.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent("othermod"));
        assertTrue(CauldronppConfig.enableLingeringPotion && CauldronppConfig.enableTippedArrow);
        // This mod's own id reloads the file, which brings back false.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent("cauldronpp"));
        assertFalse(CauldronppConfig.enableLingeringPotion || CauldronppConfig.enableTippedArrow);
    }

    private static void write(String text) throws Exception {
        // The text is written as UTF-8 to match how it was read.
        Files.write(CONFIG.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
