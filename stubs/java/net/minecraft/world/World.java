// Stand-in for Minecraft's World: blocks, metadata and tile entities by position (air elsewhere), entities, time and ticks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.chunk.Chunk;

public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final List<Entity> field_72996_f = new ArrayList<>();
    private long worldTime;
    /** Position to {block, metadata, tile entity}. */
    private final Map<List<Integer>, Object[]> blocks = new HashMap<>();

    public World(boolean isRemote) {
        field_72995_K = isRemote;
    }

    private Object[] at(int x, int y, int z) {
        return blocks.getOrDefault(Arrays.asList(x, y, z), new Object[] {Blocks.field_150350_a, 0, null});
    }

    @Override
    public Block func_147439_a(int x, int y, int z) {
        return (Block) at(x, y, z)[0];
    }

    @Override
    public int func_72805_g(int x, int y, int z) {
        return (Integer) at(x, y, z)[1];
    }

    @Override
    public TileEntity func_147438_o(int x, int y, int z) {
        return (TileEntity) at(x, y, z)[2];
    }

    /** A new block breaks the old one, and an ITileEntityProvider gets its tile entity. */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        Object[] old = at(x, y, z);
        Object[] placed = {block, meta, old[0] == block ? old[2] : null};
        blocks.put(Arrays.asList(x, y, z), placed);
        // Ignores flags, and nothing calls the new block's onBlockAdded or notifies neighbours,
        // which Minecraft does.
        if (old[0] != block) {
            ((Block) old[0]).func_149749_a(this, x, y, z, (Block) old[0], (Integer) old[1]);
            if (block instanceof ITileEntityProvider) {
                TileEntity tileEntity = ((ITileEntityProvider) block).func_149915_a(this, meta);
                tileEntity.func_145834_a(this);
                tileEntity.field_145851_c = x;
                tileEntity.field_145848_d = y;
                tileEntity.field_145849_e = z;
                placed[2] = tileEntity;
            }
        }
        return true;
    }

    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        Object[] block = at(x, y, z);
        if (block[0] == Blocks.field_150350_a) return false;
        block[1] = meta;
        return true;
    }

    public void func_147475_p(int x, int y, int z) {
        // Drops the reference without invalidating the tile entity, unlike Minecraft.
        at(x, y, z)[2] = null;
    }

    /** Breaks a block into air, dropping its item when asked. */
    public boolean func_147480_a(int x, int y, int z, boolean drop) {
        Block block = func_147439_a(x, y, z);
        // Drops one item with damage 0 taken from getItemDropped alone, while Minecraft's
        // dropBlockAsItem also uses quantityDropped and damageDropped, and breaking air returns
        // false there.
        Item dropped = block.func_149650_a(func_72805_g(x, y, z), field_73012_v, 0);
        if (drop && dropped != null) func_72838_d(new EntityItem(this, x + 0.5, y + 0.5, z + 0.5, new ItemStack(dropped, 1, 0)));
        return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    /** The stand-in has no clients to resend a block to. */
    public void func_147471_g(int x, int y, int z) {
    }

    public void markAndNotifyBlock(int x, int y, int z, Chunk chunk, Block oldBlock, Block newBlock, int flags) {
    }

    public Chunk func_72938_d(int x, int z) {
        // Gives a new empty Chunk on every call, not the chunk that holds the block as in
        // Minecraft.
        return new Chunk();
    }

    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        return true;
    }

    public <T extends Entity> List<T> func_72872_a(Class<T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            if (type.isInstance(entity) && entity.field_70121_D.func_72326_a(box)) found.add(type.cast(entity));
        }
        return found;
    }

    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = func_72872_a(Entity.class, box);
        found.remove(except);
        return found;
    }

    /** The nearest hit on a block with a collision box along the segment; null if there is none. */
    public MovingObjectPosition func_147447_a(Vec3 from, Vec3 to, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        // Ignores the three flags and tests every block in the cells the segment spans, where
        // Minecraft steps block by block and honours liquids, canCollideCheck and the last
        // uncollidable block.
        MovingObjectPosition nearest = null;
        for (int x = MathHelper.func_76128_c(Math.min(from.field_72450_a, to.field_72450_a)); x <= MathHelper.func_76128_c(Math.max(from.field_72450_a, to.field_72450_a)); x++) {
            for (int y = MathHelper.func_76128_c(Math.min(from.field_72448_b, to.field_72448_b)); y <= MathHelper.func_76128_c(Math.max(from.field_72448_b, to.field_72448_b)); y++) {
                for (int z = MathHelper.func_76128_c(Math.min(from.field_72449_c, to.field_72449_c)); z <= MathHelper.func_76128_c(Math.max(from.field_72449_c, to.field_72449_c)); z++) {
                    AxisAlignedBB box = func_147439_a(x, y, z).func_149668_a(this, x, y, z);
                    MovingObjectPosition hit = box == null ? null : box.func_72327_a(from, to);
                    if (hit != null && (nearest == null || from.func_72438_d(hit.field_72307_f) < from.func_72438_d(nearest.field_72307_f))) {
                        nearest = new MovingObjectPosition(x, y, z, hit.field_72310_e, hit.field_72307_f);
                    }
                }
            }
        }
        return nearest;
    }

    public long func_72820_D() {
        return worldTime;
    }

    /** Advances the time, updates each living entity and drops the dead ones. */
    public void func_72835_b() {
        worldTime++;
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (!entity.field_70128_L) entity.func_70071_h_();
        }
        field_72996_f.removeIf(entity -> entity.field_70128_L);
    }

    public void func_72869_a(String particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
    }

    public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean delayed) {
    }
}
