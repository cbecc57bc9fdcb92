/*
 * Renders a thrown potion entity as a single flat quad. Each frame, the entity supplies the bottle
 * icon and a 0xRRGGBB colour. The texture hook at the end returns the item atlas, which the icon's
 * UV corners index into. The matrix and colour are pushed, changed and restored around the draw,
 * so the next renderer starts clean.
 */
package rc55.mc.cauldronpp.client.renderer.entity;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import rc55.mc.cauldronpp.entity.CppPotionEntity;

/**
 * Draws a thrown potion as its bottle icon, turned to face the camera and tinted with its colour.
 */
public class CppPotionEntityRenderer extends Render {
	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		CppPotionEntity potion = (CppPotionEntity) entity;
		IIcon icon = potion.getBottleRenderIcon();
		int color = potion.getRenderColor();
		GL11.glPushMatrix();
		GL11.glTranslatef((float) x, (float) y, (float) z);
		// The quad is drawn at half a block's size.
		GL11.glScalef(0.5f, 0.5f, 0.5f);
		func_110777_b(entity);
		// Turning by the render manager's yaw and then its pitch makes the quad face the viewer
		// from any angle.
		GL11.glRotatef(180.0f - field_76990_c.field_78735_i, 0.0f, 1.0f, 0.0f);
		GL11.glRotatef(-field_76990_c.field_78732_j, 1.0f, 0.0f, 0.0f);
		// The colour is unpacked into three fractions; for example, 0xFF8000 gives 1.0, about
		// 0.502 and 0.0.
		GL11.glColor3f((color >> 16 & 255) / 255.0f, (color >> 8 & 255) / 255.0f, (color & 255) / 255.0f);
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78375_b(0.0f, 1.0f, 0.0f);
		// The quad spans -0.5 to 0.5 across and -0.25 to 0.75 up, and the top corners take the
		// icon's minimum V.
		tessellator.func_78374_a(-0.5, -0.25, 0.0, icon.func_94209_e(), icon.func_94210_h());
		tessellator.func_78374_a(0.5, -0.25, 0.0, icon.func_94212_f(), icon.func_94210_h());
		tessellator.func_78374_a(0.5, 0.75, 0.0, icon.func_94212_f(), icon.func_94206_g());
		tessellator.func_78374_a(-0.5, 0.75, 0.0, icon.func_94209_e(), icon.func_94206_g());
		tessellator.func_78381_a();
		// This resets the tint so that later draws are not coloured.
		GL11.glColor3f(1.0f, 1.0f, 1.0f);
		GL11.glPopMatrix();
	}

	/**
	 * Item icons live in the item texture atlas.
	 */
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return new ResourceLocation("textures/atlas/items.png");
	}
}
