package rc55.mc.cauldronpp.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;

import rc55.mc.cauldronpp.CauldronppConfig;
import rc55.mc.cauldronpp.api.CppPotionHelper;

public class TippedArrowItem extends DescrptiveItem {
    public TippedArrowItem() {
        super("tipped_arrow");
        // The damage value holds the potion, so stacks of different potions stay apart.
        func_77627_a(true);
        func_77637_a(CreativeTabs.field_78038_k);
    }

    /**
     * Effects depend only on the damage value, as for potions.
     */
    public List<PotionEffect> getEffects(ItemStack stack) {
        // An arrow's damage value is a potion damage value, so its effects are read the same way.
        return CppPotionHelper.getEffects(stack.func_77960_j());
    }

    public void func_150895_a(Item item, CreativeTabs tab, List<ItemStack> items) {
        // Hidden from the creative tab while the config disables tipped arrows.
        if (tab == func_77640_w() && CauldronppConfig.enableTippedArrow) {
            // One arrow for each damage value that the potions list.
            List<ItemStack> potions = new ArrayList<>();
            // The drinkable potion's list for the same tab is reused, so arrows follow whatever
            // damage values that list holds.
            CauldronppItems.CPP_POTION.func_150895_a(CauldronppItems.CPP_POTION, tab, potions);
            // Each arrow copies only the damage value and has a stack size of 1.
            potions.forEach(potion -> items.add(new ItemStack(item, 1, potion.func_77960_j())));
        }
    }
}
