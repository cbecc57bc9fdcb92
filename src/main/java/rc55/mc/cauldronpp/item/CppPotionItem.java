/*
 * Defines a potion item in three kinds chosen by a type byte: drinkable, splash and lingering. Its
 * effects, colour and name come from CppPotionHelper, keyed by the stack's damage value. The type
 * picks the icon and the name translation key. On right click it also decides whether the stack is
 * drunk through the normal item-use path or thrown as a CppPotionEntity. Tooltips list each effect
 * with its level, duration and any attribute changes it applies.
 */
package rc55.mc.cauldronpp.item;

import com.google.common.collect.HashMultimap;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import rc55.mc.cauldronpp.CauldronppConfig;
import rc55.mc.cauldronpp.api.CppPotionHelper;
import rc55.mc.cauldronpp.entity.CppPotionEntity;

public class CppPotionItem extends ItemPotion {

    // 0 = drinkable, 1 = splash, 2 = lingering
    private final byte potionType;
    /**
     * Set during icon registration and shared by every damage value; stays null for a type outside
     * 0 to 2.
     */
    private IIcon icon;

    public CppPotionItem(byte type) {
        super();
        potionType = type;
        // Stacks to 64, treats the damage value as a subtype, and uses an empty glass bottle as
        // its container item.
        func_77625_d(64);
        func_77627_a(true);
        func_111206_d("potion");
        func_77637_a(CreativeTabs.field_78038_k);
        func_77655_b("potion");
        func_77642_a(Items.field_151069_bo);
    }

    @Deprecated
    public boolean isSplash() {
        return potionType == 1;
    }

    public byte getType() { return potionType; }

    public boolean isThrowable() {
        // Lingering counts as throwable here, unlike isSplash, so both types share the throwing
        // path and the tooltip heading.
        return potionType == 1 || potionType == 2;
    }

    public List<PotionEffect> func_77832_l(ItemStack stack) {
        return CppPotionHelper.getEffects(stack.func_77960_j());
    }

    public List<PotionEffect> func_77834_f(int damage) {
        return CppPotionHelper.getEffects(damage);
    }

    @Override
    public void func_94581_a(IIconRegister register) {
        // The inherited registration still runs first; the type-specific icon then becomes what
        // getIconFromDamage returns.
        super.func_94581_a(register);
        switch (potionType) {
            case 0:
                this.icon = register.func_94245_a(func_111208_A() + "_bottle_drinkable");
                break;
            case 1:
                this.icon = register.func_94245_a(func_111208_A() + "_bottle_splash");
                break;
            case 2:
                this.icon = register.func_94245_a("cauldronpp:lingering_potion");
                break;
        }
    }

    /**
     * The damage value is ignored here; the difference between potions comes only from the colour
     * below.
     */
    public IIcon func_77617_a(int damage) {
        return this.icon;
    }

    public int func_77620_a(int damage) {
        return CppPotionHelper.getPotionColor(damage);
    }

    public String func_77653_i(ItemStack stack) {
        int potionData = stack.func_77960_j();
        String translation;

        switch (this.potionType) {
            case 1:
                translation = "item.cauldronpp.splash_potion";
                break;
            case 2:
                translation = "item.cauldronpp.lingering_potion";
                break;
            default:
                translation = "item.cauldronpp.potion";
        }

        // The chosen key is used as a format string whose argument is the translated potion prefix
        // looked up from the damage value.
        return StatCollector.func_74837_a(translation,
                StatCollector.func_74838_a(CppPotionHelper.getPotionPrefixTranslationKey(potionData)));
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List<String> infoList, boolean advanced) {
        List<PotionEffect> effects = this.func_77832_l(stack);
        // Gathers scaled modifiers from all effects under the attribute's name, so two effects
        // that change the same attribute both appear in the later section.
        HashMultimap<String, AttributeModifier> nameToAttributeModifierMap = HashMultimap.create();
        if (effects != null && !effects.isEmpty()) {
            for (PotionEffect effect : effects) {

                String text = StatCollector.func_74838_a(effect.func_76453_d()).trim();
                Potion potion = Potion.field_76425_a[effect.func_76456_a()];
                Map<IAttribute, AttributeModifier> map = potion.func_111186_k();

                if (map != null && !map.isEmpty()) {
                    for (Map.Entry<IAttribute, AttributeModifier> entry : map.entrySet()) {
                        AttributeModifier attributeModifier = entry.getValue();
                        // Keeps the modifier's id and operation but replaces its amount with the
                        // potion's value for this amplifier.
                        AttributeModifier newAttributeModifier = new AttributeModifier(
                                attributeModifier.func_111166_b(),
                                potion.func_111183_a(effect.func_76458_c(), attributeModifier),
                                attributeModifier.func_111169_c());
                        nameToAttributeModifierMap.put(
                                entry.getKey().func_111108_a(),
                                newAttributeModifier);
                    }
                }

                // Amplifier 0 adds no level text; amplifier 1 appends the translation of
                // potion.potency.1.
                if (effect.func_76458_c() > 0) {
                    text = text + " "
                            + StatCollector.func_74838_a("potion.potency." + effect.func_76458_c()).trim();
                }

                // Durations of 20 ticks or less, one second, are left out of the text.
                if (effect.func_76459_b() > 20) {
                    text = text + " (" + Potion.func_76389_a(effect) + ")";
                }

                // Harmful effects are listed in red, all others in gray.
                if (potion.func_76398_f()) {
                    infoList.add(EnumChatFormatting.RED + text);
                } else {
                    infoList.add(EnumChatFormatting.GRAY + text);
                }
            }
        } else {
            infoList.add(EnumChatFormatting.GRAY + StatCollector.func_74838_a("potion.empty").trim());
        }

        // The attribute block appears only when some effect has modifiers, headed by a line that
        // depends on whether the potion is thrown or drunk.
        if (!nameToAttributeModifierMap.isEmpty()) {
            infoList.add("");
            infoList.add(EnumChatFormatting.DARK_PURPLE
                    + StatCollector.func_74838_a(isThrowable() ? "item.cauldronpp.potion.description.when_use" : "potion.effects.whenDrank"));

            for (Map.Entry<String, AttributeModifier> entry : nameToAttributeModifierMap.entries()) {
                AttributeModifier attributeModifier = entry.getValue();
                double amount = attributeModifier.func_111164_d();
                double displayValue;

                // operations 1 and 2 are multipliers, shown as percentages
                if (attributeModifier.func_111169_c() != 1 && attributeModifier.func_111169_c() != 2) {
                    displayValue = amount;
                } else {
                    // For example, a multiplier amount of -0.15 becomes -15 here and is shown as
                    // 15 under the take key below.
                    displayValue = amount * 100.0D;
                }

                // The operation number picks the plus or take translation key; a zero amount adds
                // no line.
                if (amount > 0.0D) {
                    infoList.add(EnumChatFormatting.BLUE
                            + StatCollector.func_74837_a(
                            "attribute.modifier.plus." + attributeModifier.func_111169_c(),
                            ItemStack.field_111284_a.format(displayValue), StatCollector.func_74838_a("attribute.name." + entry.getKey())));
                } else if (amount < 0.0D) {
                    displayValue *= -1.0D;
                    infoList.add(EnumChatFormatting.RED
                            + StatCollector.func_74837_a(
                            "attribute.modifier.take." + attributeModifier.func_111169_c(),
                            ItemStack.field_111284_a.format(displayValue), StatCollector.func_74838_a("attribute.name." + entry.getKey())));
                }
            }
        }
    }

    public boolean func_77833_h(int damage) {
        // Counts as instant only when every effect is instant and there is at least one, so an
        // empty effect list is not instant.
        List<PotionEffect> effects = CppPotionHelper.getEffects(damage);
        for (PotionEffect effect : effects) {
            if (!Potion.field_76425_a[effect.func_76456_a()].func_76403_b())
                return false;
        }
        return !effects.isEmpty();
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {

        if (this.isThrowable()) {
            // Creative players keep the stack; otherwise one item is removed before the entity is
            // built from the same stack.
            if (!player.field_71075_bZ.field_75098_d)
                --stack.field_77994_a;

            world.func_72956_a(player, "random.bow", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));

            // Only the server spawns the thrown entity, while both sides play the sound.
            if (!world.field_72995_K) {
                world.func_72838_d(new CppPotionEntity(world, player, stack));
            }

        } else {
            // Drinkable potions are not thrown; they start being used for the item's use duration.
            player.func_71008_a(stack, this.func_77626_a(stack));
        }

        return stack;
    }

    public void func_150895_a(Item item, CreativeTabs tab, List<ItemStack> items) {
        // Entries appear only in this item's own creative tab, and the lingering item adds none
        // while lingering potions are disabled in the config.
        if (tab == func_77640_w()) {
            if (CauldronppItems.CPP_LINGERING_POTION.equals(item)) {
                if (!CauldronppConfig.enableLingeringPotion) {
                    return;
                }
            }

            // Every type lists the same four fixed damage values, which CppPotionHelper turns into
            // effects, names and colours.
            items.add(new ItemStack(item, 1, 32767));
            items.add(new ItemStack(item, 1, 16123));
            items.add(new ItemStack(item, 1, 16085));
            items.add(new ItemStack(item, 1, 22809));

        }
    }
}
