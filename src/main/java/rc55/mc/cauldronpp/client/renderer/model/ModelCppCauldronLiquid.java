/*
 * Builds a flat liquid surface: one box 16 wide, 0 tall and 8 deep, centred on x and z, drawn at
 * 1/16 scale.
 */
package rc55.mc.cauldronpp.client.renderer.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelCppCauldronLiquid extends ModelBase {
	public final ModelRenderer liquid = new ModelRenderer(this, 0, 0);

	public ModelCppCauldronLiquid() {
		liquid.func_78784_a(0, 0);
		liquid.func_78787_b(16, 16);
		liquid.func_78790_a(-8, 0.0f, -4, 16, 0, 8, 0.0f);
	}

	public void render() {
		liquid.func_78785_a(0.0625f);
	}
}
