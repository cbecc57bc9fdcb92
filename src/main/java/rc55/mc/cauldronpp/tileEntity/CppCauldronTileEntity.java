/*
 * Keeps a cauldron's contents and carries them through saving and network sync. Saving writes the
 * liquid type as its id, 1 to 3, along with the level and colour. Loading turns the id back into
 * an enum index by subtracting 1. The update packet carries the same compound that a save writes,
 * and the client reads it with the load method. The level mutators do not check bounds, so callers
 * test canIncrease or isEmpty first.
 */
package rc55.mc.cauldronpp.tileEntity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import rc55.mc.cauldronpp.api.CppCauldronLiquidType;

/**
 * Holds the cauldron's liquid type, its level from 0 to 3 and, for coloured water, its colour.
 */
public class CppCauldronTileEntity extends TileEntity {
    private static final int MAX_LEVEL = 3;

    /**
     * A new cauldron counts as water even when empty, so isWater is true at level 0.
     */
    private CppCauldronLiquidType liquidType = CppCauldronLiquidType.WATER;
    private int level = 0;
    /**
     * White is the colour kept until dye sets one.
     */
    private int color = 0xFFFFFF;

    public boolean isEmpty() { return level == 0; }
    public boolean isWater() { return liquidType == CppCauldronLiquidType.WATER; }
    public int getLiquidLevel() { return level; }
    public CppCauldronLiquidType getLiquidType() { return liquidType; }
    public void setLiquidType(CppCauldronLiquidType type) { liquidType = type; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    /**
     * For example, at level 2, canIncrease(1) is true and canIncrease(2) is false.
     */
    public boolean canIncrease(int amount) { return level + amount <= MAX_LEVEL; }
    public void increase(int amount) { level += amount; }
    public void decrease(int amount) { level -= amount; }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // The stored id is 1-based: LAVA is saved as 3 and read back as values()[2].
        liquidType = CppCauldronLiquidType.values()[nbt.func_74762_e("LiquidType") - 1];
        level = nbt.func_74762_e("Level");
        color = nbt.func_74762_e("Color");
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        nbt.func_74768_a("LiquidType", liquidType.getId());
        nbt.func_74768_a("Level", level);
        nbt.func_74768_a("Color", color);
    }

    /**
     * Clients get the contents the way a save keeps them.
     */
    @Override
    public Packet func_145844_m() {
        NBTTagCompound nbt = new NBTTagCompound();
        func_145841_b(nbt);
        // The block coordinates identify which tile entity the client should update.
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbt);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        // The packet's compound goes through the same reader as a saved one.
        func_145839_a(packet.func_148857_g());
    }
}
