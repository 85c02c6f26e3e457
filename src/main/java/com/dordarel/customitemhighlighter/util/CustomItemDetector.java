/*
 * Decides whether a stack is highlighted: empty stacks and a disabled config never are; otherwise
 * a custom name or non-empty custom data qualifies, each test switchable in the config.
 */
package com.dordarel.customitemhighlighter.util;

import com.dordarel.customitemhighlighter.config.CustomItemHighlighterConfig;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public final class CustomItemDetector {
    private CustomItemDetector() {}

    public static boolean isCustomItem(ItemStack stack) {
        if (stack.isEmpty()) return false;
        CustomItemHighlighterConfig config = AutoConfig.getConfigHolder(CustomItemHighlighterConfig.class).getConfig();
        if (!config.enabled) return false;
        if (config.detectByCustomName && stack.get(DataComponents.CUSTOM_NAME) != null) return true;
        if (config.detectByCustomData) {
            CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
            // Custom data that is present but empty does not count.
            if (customData != null && !customData.isEmpty()) return true;
        }
        return false;
    }
}
