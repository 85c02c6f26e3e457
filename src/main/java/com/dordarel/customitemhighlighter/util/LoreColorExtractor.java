/*
 * Gathers the colours the draw hook cycles through. If the second-to-last lore line contains tier
 * in any case, the distinct non-white colours of its letters and digits are used, ignoring the
 * word tier itself; if that yields none, the first non-white colour of the hover name is used.
 * Colours keep first-seen order without duplicates.
 */
package com.dordarel.customitemhighlighter.util;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

public final class LoreColorExtractor {

    private static final int WHITE = 0xFFFFFF;

    private LoreColorExtractor() {}

    public static List<Integer> getColors(ItemStack stack) {
        if (stack == null || stack.isEmpty()) return List.of();

        ItemLore lore = stack.get(DataComponents.LORE);
        if (lore != null) {
            List<Component> lines = lore.lines();
            if (lines.size() >= 2) {
                Component tierLine = lines.get(lines.size() - 2);
                if (tierLine.getString().toLowerCase(Locale.ROOT).contains("tier")) {
                    LinkedHashSet<Integer> colors = new LinkedHashSet<>();
                    collectColorsStrippingTier(tierLine, colors);
                    if (!colors.isEmpty()) return List.copyOf(colors);
                }
            }
        }

        LinkedHashSet<Integer> nameColors = new LinkedHashSet<>();
        collectFirstNameColor(stack.getHoverName(), nameColors);
        return List.copyOf(nameColors);
    }

    private static void collectColorsStrippingTier(Component line, LinkedHashSet<Integer> colors) {
        String raw = line.getString();
        String lower = raw.toLowerCase(Locale.ROOT);
        boolean[] skip = new boolean[raw.length()];
        // Marks the four characters of each case-insensitive tier match, so in a line like Tier
        // III only the colour of III counts.
        for (int i = lower.indexOf("tier"); i >= 0; i = lower.indexOf("tier", i + 4)) {
            for (int j = i; j < i + 4 && j < skip.length; j++) skip[j] = true;
        }

        // pos tracks the char offset into the plain string, advancing by two for surrogate pairs,
        // so code-point callbacks line up with the skip mask.
        int[] pos = {0};
        line.getVisualOrderText().accept((index, style, codePoint) -> {
            int p = pos[0];
            pos[0] += Character.charCount(codePoint);
            if (p < skip.length && skip[p]) return true;
            // Spaces and punctuation are ignored, so a coloured separator adds no colour.
            if (!Character.isLetterOrDigit(codePoint)) return true;
            TextColor tc = style.getColor();
            if (tc != null && tc.getValue() != WHITE) colors.add(tc.getValue());
            return true;
        });
    }

    private static void collectFirstNameColor(Component name, LinkedHashSet<Integer> colors) {
        name.getVisualOrderText().accept((index, style, codePoint) -> {
            TextColor tc = style.getColor();
            if (tc != null && tc.getValue() != WHITE) {
                colors.add(tc.getValue());
                // Returning false stops the walk, so the name yields at most one colour.
                return false;
            }
            return true;
        });
    }
}
