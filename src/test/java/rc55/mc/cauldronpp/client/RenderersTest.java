/*
 * Checks the client renderers by rendering through the renderers that the test host registered and
 * then reading the strings that GL11 has recorded in GL11.calls. One test covers the liquid drawn
 * in a cauldron tile entity. The other covers the block handler for the cauldron shell, both in
 * the world and in the inventory, and the renderer for thrown potions. The log is cleared before
 * each test and between renders, so each assertion that indexes the log sees only the render just
 * made.
 */
package rc55.mc.cauldronpp.client;

import static org.junit.Assert.*;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

import rc55.mc.cauldronpp.Cauldronpp;
import rc55.mc.cauldronpp.TestHost;
import rc55.mc.cauldronpp.api.CppCauldronLiquidType;
import rc55.mc.cauldronpp.api.CppPotionHelper;
import rc55.mc.cauldronpp.entity.CppPotionEntity;
import rc55.mc.cauldronpp.item.CauldronppItems;
import rc55.mc.cauldronpp.tileEntity.CppCauldronTileEntity;

public class RenderersTest {
    private World world;

    @Before
    public void load() throws Exception {
        world = TestHost.world();
        GL11.calls.clear();
    }

    /**
     * Builds a tile entity with the given liquid type, level and colour, then renders it through
     * the renderer registered for its class, at the origin with a partial tick of 0.
     */
    private void renderCauldron(CppCauldronLiquidType type, int level, int color) {
        CppCauldronTileEntity cauldron = new CppCauldronTileEntity();
        cauldron.setLiquidType(type);
        cauldron.increase(level);
        cauldron.setColor(color);
        ClientRegistry.tileEntityRenderers.get(CppCauldronTileEntity.class).func_147500_a(cauldron, 0.0, 0.0, 0.0, 0.0f);
    }

    @Test
    public void liquidIsDrawnAtItsLevelWithItsTextureAndColour() {
        renderCauldron(CppCauldronLiquidType.WATER, 0, 0xFFFFFF);
        // Level 0 binds no texture and makes no other call, so the log stays empty.
        assertTrue(GL11.calls.isEmpty());
        renderCauldron(CppCauldronLiquidType.LAVA, 3, 0xFFFFFF);
        assertEquals("bindTexture cauldronpp:textures/blocks/cauldron_lava.png", GL11.calls.get(0));
        // Level 3 lava is translated to 0.9375 and level 1 water to 0.5625, so the two asserted
        // heights differ by 0.375 over two levels.
        assertTrue(GL11.calls.contains("glTranslate 0.5 0.9375 0.5"));
        assertTrue(GL11.calls.stream().anyMatch(call -> call.startsWith("box [-8.0, 0.0, -4.0, 16.0, 0.0, 8.0, 16.0, 16.0]")));
        // Without this clear, get(0) below would still read the lava render's texture.
        GL11.calls.clear();
        renderCauldron(CppCauldronLiquidType.COLORED_WATER, 1, 0xFF0000);
        assertEquals("bindTexture cauldronpp:textures/blocks/cauldron_water.png", GL11.calls.get(0));
        assertTrue(GL11.calls.contains("glTranslate 0.5 0.5625 0.5"));
        // 0xFF0000 splits into 255, 0 and 0, and each divided by 255 gives 1.0 0.0 0.0.
        assertTrue(GL11.calls.contains("glColor 1.0 0.0 0.0"));
    }

    @Test
    public void cauldronShellAndThrownPotionsAreDrawn() {
        ISimpleBlockRenderingHandler handler = RenderingRegistry.blockHandlers.get(Cauldronpp.CPP_CAULDRON.func_149645_b());
        assertTrue(handler.renderWorldBlock(world, 0, 64, 0, Cauldronpp.CPP_CAULDRON, handler.getRenderId(), new RenderBlocks()));
        // The world render must report true and record five block calls at 0 64 0; the inventory
        // render below is counted by its face calls.
        assertEquals(5, GL11.calls.stream().filter(call -> call.startsWith("block 0 64 0")).count());
        handler.renderInventoryBlock(Cauldronpp.CPP_CAULDRON, 0, handler.getRenderId(), new RenderBlocks());
        assertEquals(30, GL11.calls.stream().filter(call -> call.startsWith("face")).count());

        GL11.calls.clear();
        CppPotionEntity potion = new CppPotionEntity(world, 0.0, 64.0, 0.0, new ItemStack(CauldronppItems.CPP_SPLASH_POTION, 1, 4));
        RenderingRegistry.entityRenderers.get(CppPotionEntity.class).func_76986_a(potion, 0.0, 0.0, 0.0, 0.0f, 0.0f);
        int color = CppPotionHelper.getPotionColor(4);
        // Builds the expected string the same way as the renderer: each byte of the packed RGB
        // colour is divided by 255.0f and printed as a float.
        assertTrue(GL11.calls.contains("glColor " + (color >> 16 & 255) / 255.0f + " " + (color >> 8 & 255) / 255.0f + " " + (color & 255) / 255.0f));
        assertTrue(GL11.calls.contains("draw 4 vertices"));
    }
}
