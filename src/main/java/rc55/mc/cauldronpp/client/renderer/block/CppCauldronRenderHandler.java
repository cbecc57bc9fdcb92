package rc55.mc.cauldronpp.client.renderer.block;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;

import rc55.mc.cauldronpp.Cauldronpp;

/**
 * Draws the cauldron's shell: a floor slab whose top is the empty liquid height (6/16) and four
 * walls 2/16 thick. The liquid itself is drawn by the tile entity renderer.
 */
public class CppCauldronRenderHandler implements ISimpleBlockRenderingHandler {
	/**
	 * Each row is minX, minY, minZ, maxX, maxY, maxZ. The floor runs from 3/16 to 6/16. The x
	 * walls span the full depth, and the z walls fit between them, from 2/16 to 14/16, so the
	 * corners are drawn once.
	 */
	private static final double[][] SHELL = {
		{0, 0.1875, 0, 1, 0.375, 1},
		{0, 0, 0, 0.125, 1, 1},
		{0.875, 0, 0, 1, 1, 1},
		{0.125, 0, 0, 0.875, 1, 0.125},
		{0.125, 0, 0.875, 0.875, 1, 1}
	};

	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
		Tessellator tessellator = Tessellator.field_78398_a;
		// Inventory rendering has no world, so each box is drawn face by face around the origin.
		GL11.glTranslatef(-0.5f, -0.5f, -0.5f);
		for (double[] box : SHELL) {
			renderer.func_147782_a(box[0], box[1], box[2], box[3], box[4], box[5]);
			// Each box is its own tessellator batch, begun here and drawn at the end of the loop.
			tessellator.func_78382_b();
			renderer.func_147768_a(block, 0, 0, 0, block.func_149691_a(0, metadata));
			renderer.func_147806_b(block, 0, 0, 0, block.func_149691_a(1, metadata));
			renderer.func_147761_c(block, 0, 0, 0, block.func_149691_a(2, metadata));
			renderer.func_147734_d(block, 0, 0, 0, block.func_149691_a(3, metadata));
			renderer.func_147798_e(block, 0, 0, 0, block.func_149691_a(4, metadata));
			renderer.func_147764_f(block, 0, 0, 0, block.func_149691_a(5, metadata));
			tessellator.func_78381_a();
		}
		GL11.glTranslatef(0.5f, 0.5f, 0.5f);
		// The bounds go back to the full block so the last wall's bounds do not stay on the
		// renderer.
		renderer.func_147782_a(0, 0, 0, 1, 1, 1);
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		for (double[] box : SHELL) {
			renderer.func_147782_a(box[0], box[1], box[2], box[3], box[4], box[5]);
			renderer.func_147784_q(block, x, y, z);
		}
		// The bounds go back to the full block so the last wall's bounds are not left for other
		// blocks.
		renderer.func_147782_a(0, 0, 0, 1, 1, 1);
		return true;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return true;
	}

	/**
	 * The cauldron reports its own block id as its render type.
	 */
	@Override
	public int getRenderId() {
		return Block.func_149682_b(Cauldronpp.CPP_CAULDRON);
	}
}
