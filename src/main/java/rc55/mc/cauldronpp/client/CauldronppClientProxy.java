/*
 * Client proxy: during init it registers the cauldron's block render handler and its tile-entity
 * renderer, and binds renderers for the three mod entities. It then logs that client init has
 * finished. Pre-init and post-init are empty, and isClient returns true so shared code can branch
 * on the side. Tipped arrows reuse the stock RenderArrow, while thrown potions and lingering
 * clouds use the mod's own renderers.
 */
package rc55.mc.cauldronpp.client;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.client.renderer.entity.RenderArrow;

import rc55.mc.cauldronpp.Cauldronpp;
import rc55.mc.cauldronpp.CauldronppCommonProxy;
import rc55.mc.cauldronpp.client.renderer.block.CppCauldronRenderHandler;
import rc55.mc.cauldronpp.client.renderer.entity.CppPotionEntityRenderer;
import rc55.mc.cauldronpp.client.renderer.entity.LingeringEffectCloudEntityRenderer;
import rc55.mc.cauldronpp.client.renderer.tileEntity.CppCauldronTileEntityRenderer;
import rc55.mc.cauldronpp.entity.CppPotionEntity;
import rc55.mc.cauldronpp.entity.LingeringEffectCloudEntity;
import rc55.mc.cauldronpp.entity.TippedArrowEntity;
import rc55.mc.cauldronpp.tileEntity.CppCauldronTileEntity;

@SuppressWarnings("deprecation")
public class CauldronppClientProxy extends CauldronppCommonProxy {
	@Override public boolean isClient() { return true; }
	@Override public void onPreInit(FMLPreInitializationEvent event) {}
	@Override
	public void onInit(FMLInitializationEvent event) {
		RenderingRegistry.registerBlockHandler(new CppCauldronRenderHandler());
		ClientRegistry.bindTileEntitySpecialRenderer(CppCauldronTileEntity.class, new CppCauldronTileEntityRenderer());
		RenderingRegistry.registerEntityRenderingHandler(TippedArrowEntity.class, new RenderArrow());
		RenderingRegistry.registerEntityRenderingHandler(CppPotionEntity.class, new CppPotionEntityRenderer());
		RenderingRegistry.registerEntityRenderingHandler(LingeringEffectCloudEntity.class, new LingeringEffectCloudEntityRenderer());
		Cauldronpp.LOGGER.info("Cauldron++ client init complete.");
	}
	@Override public void onPostInit(FMLPostInitializationEvent event) {}
}
