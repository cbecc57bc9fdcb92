// Stand-in for Minecraft's NetworkManager; the stand-in has no network.
package net.minecraft.network;

public class NetworkManager {
}
