// Stand-in for FML's EntityRegistry: global entity ids and the mod that owns each entity.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityRegistry {
    public static final Map<Integer, Class<? extends Entity>> globalIds = new HashMap<>();
    public static final Map<Class<? extends Entity>, Object> modEntities = new HashMap<>();

    public static int findGlobalUniqueEntityId() {
        int id = 255;
        while (globalIds.containsKey(id)) id--;
        return id;
    }

    public static void registerGlobalEntityID(Class<? extends Entity> entity, String name, int id) {
        if (globalIds.containsKey(id)) throw new IllegalArgumentException("Entity id " + id + " is taken");
        globalIds.put(id, entity);
    }

    /**
     * Keeps only the class-to-mod link; FML also records the name, id, tracking range and update
     * settings.
     */
    public static void registerModEntity(Class<? extends Entity> entity, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        if (mod == null) throw new IllegalArgumentException("No mod for entity " + name);
        modEntities.put(entity, mod);
    }
}
