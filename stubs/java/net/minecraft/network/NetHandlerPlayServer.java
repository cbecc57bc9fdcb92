// Stand-in for Minecraft's NetHandlerPlayServer: keeps the packets sent to its player.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class NetHandlerPlayServer {
    public final List<Packet> sent = new ArrayList<>();

    /**
     * Only records the packet; nothing is sent.
     */
    public void func_147359_a(Packet packet) {
        sent.add(packet);
    }
}
