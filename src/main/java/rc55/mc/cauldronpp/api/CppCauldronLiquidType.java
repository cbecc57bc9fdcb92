package rc55.mc.cauldronpp.api;

public enum CppCauldronLiquidType {
    /**
     * Declaration order sets the saved ids, so reordering these changes what old saves load as.
     */
    WATER, COLORED_WATER, LAVA;

    /**
     * Ids count from 1 in declaration order; 0 is left for an empty cauldron.
     */
    public int getId() {
        return ordinal() + 1;
    }
}
