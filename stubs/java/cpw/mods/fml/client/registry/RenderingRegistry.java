// Stand-in for FML's RenderingRegistry: remembers block handlers by render id and entity renderers by class.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
    public static final Map<Integer, ISimpleBlockRenderingHandler> blockHandlers = new HashMap<>();
    public static final Map<Class<? extends Entity>, Render> entityRenderers = new HashMap<>();

    public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
        blockHandlers.put(handler.getRenderId(), handler);
    }

    public static void registerEntityRenderingHandler(Class<? extends Entity> entity, Render renderer) {
        entityRenderers.put(entity, renderer);
    }
}
