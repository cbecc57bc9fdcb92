// Stand-in for Minecraft's DataWatcher: an entity's watched values by index.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
    private final Map<Integer, Object> values = new HashMap<>();

    /**
     * Duplicate or out-of-range ids are accepted here, while Minecraft throws.
     */
    public void func_75682_a(int id, Object value) {
        values.put(id, value);
    }

    public void func_75692_b(int id, Object value) {
        values.put(id, value);
    }

    public byte func_75683_a(int id) {
        return (Byte) values.get(id);
    }

    public float func_111145_d(int id) {
        return (Float) values.get(id);
    }
}
