// Stand-in for Minecraft's S2BPacketChangeGameState.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S2BPacketChangeGameState extends Packet {
    /**
     * Ignores both arguments, which Minecraft's packet stores.
     */
    public S2BPacketChangeGameState(int state, float value) {
    }
}
