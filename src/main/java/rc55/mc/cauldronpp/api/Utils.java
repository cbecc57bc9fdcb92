package rc55.mc.cauldronpp.api;

import java.util.function.Consumer;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Utils {
    /**
     * The stack's item, or null for an empty slot.
     */
    public static Item getItemFromStack(ItemStack stack) {
        return stack == null ? null : stack.func_77973_b();
    }

    /**
     * Applies the consumer to the object and returns the object.
     */
    public static <T> T make(T object, Consumer<T> consumer) {
        // The consumer runs before the object is returned, so a static field gets a map that is
        // already filled.
        consumer.accept(object);
        return object;
    }
}
