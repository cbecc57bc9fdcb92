// Stand-in for Minecraft's Chunk; the stand-in world keeps its blocks without chunks.
package net.minecraft.world.chunk;

public class Chunk {
}
