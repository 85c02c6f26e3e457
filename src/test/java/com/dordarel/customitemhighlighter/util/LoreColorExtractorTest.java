package com.dordarel.customitemhighlighter.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

import org.junit.jupiter.api.Test;

class LoreColorExtractorTest {
    private static final int RED = 0xFF5555;
    private static final int GOLD = 0xFFAA00;
    private static final int AQUA = 0x55FFFF;
    private static final Component END = Component.literal("end");

    private static List<Integer> colors(Component name, Component... lore) {
        ItemStack stack = new ItemStack("stick");
        stack.set(DataComponents.CUSTOM_NAME, name);
        stack.set(DataComponents.LORE, new ItemLore(List.of(lore)));
        return LoreColorExtractor.getColors(stack);
    }

    private static Component colored(String text, int color) {
        return Component.literal(text).withColor(color);
    }

    @Test
    void onlyTheSecondToLastLineCountsAsTheTierLine() {
        Component name = colored("Name", AQUA);
        Component tier = Component.literal("Tier ").append(colored("X", RED));
        assertEquals(List.of(RED), colors(name, tier, END));
        assertEquals(List.of(AQUA), colors(name, tier));
        assertEquals(List.of(AQUA), colors(name, tier, END, END));
        assertEquals(List.of(AQUA), colors(name, colored("Rank X", RED), END));
    }

    @Test
    void tierLettersWhiteAndNonLettersAddNoColorAndColorsDoNotRepeat() {
        Component line = colored("TIER", RED).append(colored(" - ", AQUA)).append(colored("White", 0xFFFFFF))
                .append(colored("5", GOLD)).append(colored("b", RED)).append(colored("c", GOLD)).append(colored("d", AQUA));
        assertEquals(List.of(GOLD, RED, AQUA), colors(Component.literal("n"), line, END));
        assertEquals(List.of(), colors(Component.literal("n"), colored("Tier", RED).append(colored("!", GOLD)), END));
    }

    @Test
    void otherwiseTheNameGivesItsFirstColor() {
        Component name = Component.literal("P ").append(colored("W", 0xFFFFFF)).append(colored("A", AQUA)).append(colored("R", RED));
        assertEquals(List.of(AQUA), colors(name));
        assertEquals(List.of(), colors(Component.literal("Plain")));
    }
}
