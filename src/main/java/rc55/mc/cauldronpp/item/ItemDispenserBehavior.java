/*
 * Makes dispensers fire the mod's splash potions, lingering potions and tipped arrows as
 * projectiles. Each PlaceProjectileEntity holds a set of items, a constructor reference that
 * builds the projectile, and a launch speed and spread. Register maps each of its items to that
 * behavior in the dispenser registry. Dispensing spawns the projectile at the dispenser's output
 * position, aims it along the dispenser's facing and takes one item from the stack. Stacks outside
 * the set, and shots blocked by a non-air block in front, fall back to vanilla's default
 * dispensing.
 */
package rc55.mc.cauldronpp.item;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.BlockDispenser;
import net.minecraft.block.material.Material;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.dispenser.IPosition;
import net.minecraft.entity.Entity;
import net.minecraft.entity.IProjectile;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import rc55.mc.cauldronpp.api.Utils;
import rc55.mc.cauldronpp.entity.CppPotionEntity;
import rc55.mc.cauldronpp.entity.TippedArrowEntity;

@SuppressWarnings("UnusedReturnValue")
public abstract class ItemDispenserBehavior implements IBehaviorDispenseItem {

    public static final IBehaviorDispenseItem FALLBACK_BEHAVIOR = new BehaviorDefaultDispenseItem();

    /**
     * Both sets read CauldronppItems when this class is initialized, so they hold whatever those
     * fields contain at that moment; potions fly at 1.375 with spread 3, while tipped arrows get
     * the defaults 1.1 and 6.0.
     */
    public static final ItemDispenserBehavior
            POTION_BEHAVIOR = new PlaceProjectileEntity(Utils.make(new HashSet<>(), set -> {
        set.add(CauldronppItems.CPP_SPLASH_POTION);
        set.add(CauldronppItems.CPP_LINGERING_POTION);
    }), CppPotionEntity::new, 1.375F, 3.0f),

            TIPPED_ARROW_BEHAVIOR = new PlaceProjectileEntity(CauldronppItems.CPP_TIPPED_ARROW, TippedArrowEntity::new);

    public static void registerItemDispenserBehavior() {
        POTION_BEHAVIOR.register();
        TIPPED_ARROW_BEHAVIOR.register();
    }

    public abstract void register();


    @FunctionalInterface
    public interface ProjectileProvider {
        /**
         * Shaped to fit the constructor references passed above, which receive the world, a spawn
         * position and the dispensed stack.
         */
        IProjectile get(World world, double x, double y, double z, ItemStack itemstack);
    }

    public static class PlaceProjectileEntity extends ItemDispenserBehavior {
        private final Set<Item> acceptableItems;
        private final ProjectileProvider projectileProvider;
        private final float charge;
        private final float inaccuracy;

        public PlaceProjectileEntity(Item item, ProjectileProvider projectileProvider) {
            this(Utils.make(new HashSet<>(), set -> set.add(item)), projectileProvider, 1.1F, 6.0F);
        }

        public PlaceProjectileEntity(Set<Item> items, ProjectileProvider projectileProvider, float charge, float inaccuracy) {
            this.acceptableItems = items;
            this.projectileProvider = projectileProvider;
            this.charge = charge;
            this.inaccuracy = inaccuracy;
        }

        @Override
        public void register() {
            // Registers this same instance for every item in the set.
            this.acceptableItems.forEach(item -> BlockDispenser.field_149943_a.func_82595_a(item, this));
        }

        @Override
        public ItemStack func_82482_a(IBlockSource source, ItemStack stack) {
            for (Item item : acceptableItems) {
                if (item.equals(Utils.getItemFromStack(stack))) {
                    World world = source.func_82618_k();
                    IPosition pos = BlockDispenser.func_149939_a(source);

                    EnumFacing facing = BlockDispenser.func_149937_b(source.func_82620_h());
                    // The output position already lies 0.7 out of the dispenser, inside the block in front.
                    int blockX = MathHelper.func_76128_c(pos.func_82615_a());
                    int blockY = MathHelper.func_76128_c(pos.func_82617_b());
                    int blockZ = MathHelper.func_76128_c(pos.func_82616_c());

                    // only shoot when the block in front of the dispenser is air
                    if (world.func_147439_a(blockX, blockY, blockZ).func_149688_o() != Material.field_151579_a) {
                        // A blocked shot hands the stack to vanilla's default dispensing instead
                        // of spawning anything.
                        return FALLBACK_BEHAVIOR.func_82482_a(source, stack);
                    }
                    IProjectile projectile = getProjectileEntity(world, pos, stack);
                    // Aims along the facing with 0.1 added upward; an east-facing dispenser gives
                    // (1, 0.1, 0) and an up-facing one gives (0, 1.1, 0).
                    projectile.func_70186_c(
                            facing.func_82601_c(),
                            facing.func_96559_d() + 0.1f,
                            facing.func_82599_e(),
                            charge, inaccuracy
                    );
                    world.func_72838_d((Entity) projectile);
                    // Splitting off one item lowers the stack size by one, and the shrunken stack
                    // is returned for the dispenser to keep.
                    stack.func_77979_a(1);
                    return stack;
                }
            }
            // Stacks whose item is not in the set are dispensed the default way.
            return FALLBACK_BEHAVIOR.func_82482_a(source, stack);
        }

        protected IProjectile getProjectileEntity(World world, IPosition pos, ItemStack stack) {
            return projectileProvider.get(world, pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c(), stack);
        }
    }
}
