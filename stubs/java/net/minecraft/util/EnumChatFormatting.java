// Stand-in for Minecraft's EnumChatFormatting: each prints as its formatting code.
package net.minecraft.util;

public enum EnumChatFormatting {
    /**
     * Only four of Minecraft's formats.
     */
    DARK_PURPLE('5'), GRAY('7'), BLUE('9'), RED('c');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
