package rc55.mc.cauldronpp.client.renderer.tileEntity;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import rc55.mc.cauldronpp.api.CppCauldronLiquidType;
import rc55.mc.cauldronpp.client.renderer.model.ModelCppCauldronLiquid;
import rc55.mc.cauldronpp.tileEntity.CppCauldronTileEntity;

/**
 * Draws the liquid surface at the height of the level; an empty cauldron draws nothing.
 */
public class CppCauldronTileEntityRenderer extends TileEntitySpecialRenderer {
	private static final ResourceLocation WATER = new ResourceLocation("cauldronpp", "textures/blocks/cauldron_water.png");
	private static final ResourceLocation LAVA = new ResourceLocation("cauldronpp", "textures/blocks/cauldron_lava.png");
	private final ModelCppCauldronLiquid model = new ModelCppCauldronLiquid();

	@Override
	public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
		CppCauldronTileEntity cauldron = (CppCauldronTileEntity) tileEntity;
		if (cauldron.isEmpty()) return;
		// Coloured water uses the water texture and gets its colour from the tint.
		func_147499_a(cauldron.getLiquidType() == CppCauldronLiquidType.LAVA ? LAVA : WATER);
		// Only coloured water is tinted; the other textures keep their own colours.
		int color = cauldron.getLiquidType() == CppCauldronLiquidType.COLORED_WATER ? cauldron.getColor() : 0xFFFFFF;
		// Level 1 puts the surface at 9/16 of the block and level 3 at 15/16.
		GL11.glPushMatrix();
		// The surface sits at (6 + 3 * level) / 16 of a block, as in CppCauldronBlock.
		GL11.glTranslated(x + 0.5, y + (6.0 + 3 * cauldron.getLiquidLevel()) / 16.0, z + 0.5);
		// The 16 by 8 plane is scaled to the 12/16 square inside the walls.
		GL11.glScalef(0.75f, 1.0f, 1.5f);
		// 0xFFFFFF gives 1, 1, 1, which leaves the texture unchanged.
		GL11.glColor3f((color >> 16 & 255) / 255.0f, (color >> 8 & 255) / 255.0f, (color & 255) / 255.0f);
		model.render();
		// The colour is reset before the pop because the matrix stack does not restore it.
		GL11.glColor3f(1.0f, 1.0f, 1.0f);
		GL11.glPopMatrix();
	}
}
