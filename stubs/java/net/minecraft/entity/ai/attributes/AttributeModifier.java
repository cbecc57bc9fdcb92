// Stand-in for Minecraft's AttributeModifier: operation 0 adds, 1 and 2 multiply.
package net.minecraft.entity.ai.attributes;

public class AttributeModifier {
    private final String name;
    private final double amount;
    private final int operation;

    /**
     * Minecraft rejects operations outside 0 to 2, while this stub accepts any.
     */
    public AttributeModifier(String name, double amount, int operation) {
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public String func_111166_b() {
        return name;
    }

    public double func_111164_d() {
        return amount;
    }

    public int func_111169_c() {
        return operation;
    }
}
