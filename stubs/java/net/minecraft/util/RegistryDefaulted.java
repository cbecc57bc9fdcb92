// Stand-in for Minecraft's RegistryDefaulted: a map that answers its default for an unknown key.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class RegistryDefaulted {
    private final Map<Object, Object> map = new HashMap<>();
    private final Object defaultObject;

    public RegistryDefaulted(Object defaultObject) {
        this.defaultObject = defaultObject;
    }

    public void func_82595_a(Object key, Object value) {
        map.put(key, value);
    }

    public Object func_82594_a(Object key) {
        // A key put with null gives null here, unlike Minecraft's.
        return map.getOrDefault(key, defaultObject);
    }
}
