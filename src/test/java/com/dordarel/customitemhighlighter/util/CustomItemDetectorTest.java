package com.dordarel.customitemhighlighter.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dordarel.customitemhighlighter.client.CustomItemHighlighterClient;
import com.dordarel.customitemhighlighter.config.CustomItemHighlighterConfig;
import com.google.gson.JsonObject;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CustomItemDetectorTest {
    private final ItemStack named = new ItemStack("stick");
    private final JsonObject data = new JsonObject();
    private final ItemStack withData = new ItemStack("stick");
    private CustomItemHighlighterConfig config;

    @BeforeEach
    void setUp() {
        new CustomItemHighlighterClient().onInitializeClient();
        config = AutoConfig.getConfigHolder(CustomItemHighlighterConfig.class).getConfig();
        named.set(DataComponents.CUSTOM_NAME, Component.literal("Named"));
        withData.set(DataComponents.CUSTOM_DATA, new CustomData(data));
    }

    @Test
    void customNameCountsWhileItsSwitchIsOn() {
        assertTrue(CustomItemDetector.isCustomItem(named));
        config.detectByCustomName = false;
        assertFalse(CustomItemDetector.isCustomItem(named));
    }

    @Test
    void onlyNonEmptyCustomDataCountsWhileItsSwitchIsOn() {
        assertFalse(CustomItemDetector.isCustomItem(withData));
        data.addProperty("owner", "me");
        assertTrue(CustomItemDetector.isCustomItem(withData));
        config.detectByCustomData = false;
        assertFalse(CustomItemDetector.isCustomItem(withData));
    }

    @Test
    void masterSwitchAndPlainStacksGiveNoFrame() {
        assertFalse(CustomItemDetector.isCustomItem(new ItemStack("stick")));
        assertFalse(CustomItemDetector.isCustomItem(ItemStack.EMPTY));
        config.enabled = false;
        assertFalse(CustomItemDetector.isCustomItem(named));
    }
}
