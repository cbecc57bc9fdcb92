package rc55.mc.cauldronpp.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

public class DescrptiveItem extends Item {
    /**
     * Holds translation key suffixes in display order.
     */
    private final List<String> descriptions = new ArrayList<>();

    public DescrptiveItem(String name) {
        super();
        // The name key and the icon share the same name.
        this.func_77655_b("cauldronpp." + name);
        this.func_111206_d("cauldronpp:" + name);
    }

    /**
     * Append a description as the last line of the item's hover information
     * @param translationKey the translation key for the description
     * @return return self after finish setting so that it is easier to declare item
     */
    public Item setDescription(String translationKey) {
        this.descriptions.add(translationKey);
        return this;
    }

    /**
     * Insert a description at the given line of the item's hover information
     * @param translationKey the translation key for the description
     * @param line the line number of the description you want to place
     * @return return self after finish setting so that it is easier to declare item
     */
    public Item setDescription(String translationKey, int line) {
        // The line must be between 0 and the current count, or ArrayList throws.
        this.descriptions.add(line, translationKey);
        return this;
    }

    public String func_77653_i(ItemStack stack) {
        // The display name ignores stack data and is just the translated name key.
        return StatCollector.func_74838_a(this.func_77658_a());
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> infoList, boolean useExtraInformationKeyPressed) {
        // Each line key is the item name key, a dot and the stored suffix.
        this.descriptions.forEach(suffix -> infoList.add(StatCollector.func_74838_a(this.func_77658_a() + "." + suffix)));
    }
}
