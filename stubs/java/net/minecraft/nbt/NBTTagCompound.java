// Stand-in for Minecraft's NBTTagCompound: named values; a missing key reads as 0, "", an empty array or a new, unattached compound.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    /** Value classes at the index of their tag type; 99 stands for any number. */
    private static final List<Class<?>> TYPES = Arrays.asList(null, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class,
            byte[].class, String.class, null, NBTTagCompound.class, int[].class);
    private final Map<String, Object> map = new HashMap<>();

    public boolean func_150297_b(String key, int type) {
        Object value = map.get(key);
        return value != null && (type == 99 ? value instanceof Number : TYPES.indexOf(value.getClass()) == type);
    }

    private Number number(String key) {
        Object value = map.get(key);
        return value instanceof Number ? (Number) value : 0;
    }

    public void func_74774_a(String key, byte value) {
        map.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        map.put(key, (byte) (value ? 1 : 0));
    }

    public void func_74768_a(String key, int value) {
        map.put(key, value);
    }

    public void func_74776_a(String key, float value) {
        map.put(key, value);
    }

    public void func_74780_a(String key, double value) {
        map.put(key, value);
    }

    public void func_74778_a(String key, String value) {
        map.put(key, value);
    }

    public void func_74783_a(String key, int[] value) {
        map.put(key, value);
    }

    public void func_74782_a(String key, NBTBase value) {
        map.put(key, value);
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    public String func_74779_i(String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : "";
    }

    public int[] func_74759_k(String key) {
        Object value = map.get(key);
        return value instanceof int[] ? (int[]) value : new int[0];
    }

    public NBTTagCompound func_74775_l(String key) {
        Object value = map.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }
}
