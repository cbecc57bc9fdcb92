/*
 * Renderer for the lingering effect cloud whose draw method is empty, so this class draws no
 * geometry for that entity.
 */
package rc55.mc.cauldronpp.client.renderer.entity;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class LingeringEffectCloudEntityRenderer extends Render {
	@Override public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float pitch) {}
	@Override protected ResourceLocation func_110775_a(Entity entity) { return new ResourceLocation(""); }
}
