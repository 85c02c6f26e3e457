/*
 * Gives Mod Menu a factory that builds a Cloth Config screen over the config instance held by
 * AutoConfig. Each entry starts from the current field value, and its save consumer writes the
 * edited value back into that instance. The saving runnable then persists the holder. A debug
 * category adds two button-only entries: one opens LoreDebugScreen with this config screen as its
 * parent, and the other copies the lore text to the clipboard.
 */
package com.dordarel.customitemhighlighter.client;

import com.dordarel.customitemhighlighter.config.CustomItemHighlighterConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;
import java.util.Optional;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Mod Menu integration: config entry appears in Mod Menu via the Cloth Config screen,
 * and a button in the debug category navigates to {@link LoreDebugScreen}.
 */
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Each invocation builds a fresh screen, so the entries always start from the config
        // values at the time it opens.
        return parent -> {
            // The save consumers below mutate this same object, and the saving runnable serialises
            // the holder's config, so the two must refer to one instance.
            CustomItemHighlighterConfig cfg = AutoConfig.getConfigHolder(CustomItemHighlighterConfig.class).getConfig();
            ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.translatable("text.autoconfig.custom-item-highlighter.title"))
                .setSavingRunnable(() -> AutoConfig.getConfigHolder(CustomItemHighlighterConfig.class).save());

            ConfigEntryBuilder eb = builder.entryBuilder();

            ConfigCategory general = builder.getOrCreateCategory(Component.literal("General"));
            general.addEntry(eb.startBooleanToggle(
                Component.translatable("text.autoconfig.custom-item-highlighter.option.enabled"),
                cfg.enabled)
                .setDefaultValue(true)
                .setTooltip(Component.translatable("text.autoconfig.custom-item-highlighter.option.enabled.@Tooltip"))
                .setSaveConsumer(v -> cfg.enabled = v)
                .build());

            general.addEntry(eb.startIntSlider(
                Component.translatable("text.autoconfig.custom-item-highlighter.option.borderThickness"),
                cfg.borderThickness, 1, 16)
                .setDefaultValue(2)
                .setTooltip(Component.translatable("text.autoconfig.custom-item-highlighter.option.borderThickness.@Tooltip"))
                .setSaveConsumer(v -> cfg.borderThickness = v)
                .build());

            ConfigCategory color = builder.getOrCreateCategory(Component.literal("Color"));
            color.addEntry(eb.startColorField(
                Component.translatable("text.autoconfig.custom-item-highlighter.option.highlightColor"),
                cfg.highlightColor & 0x00FFFFFF)
                .setDefaultValue(0xFFEE00)
                .setTooltip(Component.translatable("text.autoconfig.custom-item-highlighter.option.highlightColor.@Tooltip"))
                .setSaveConsumer(v -> cfg.highlightColor = v & 0x00FFFFFF)
                .build());

            // Opacity is edited as a 0 to 100 slider, defaulting to 38.
            color.addEntry(eb.startIntSlider(
                Component.translatable("text.autoconfig.custom-item-highlighter.option.borderAlpha"),
                cfg.borderAlpha, 0, 100)
                .setDefaultValue(38)
                .setTooltip(Component.translatable("text.autoconfig.custom-item-highlighter.option.borderAlpha.@Tooltip"))
                .setSaveConsumer(v -> cfg.borderAlpha = v)
                .build());

            color.addEntry(eb.startBooleanToggle(
                Component.translatable("text.autoconfig.custom-item-highlighter.option.loreColorHighlight"),
                cfg.loreColorHighlight)
                .setDefaultValue(true)
                .setTooltip(Component.translatable("text.autoconfig.custom-item-highlighter.option.loreColorHighlight.@Tooltip"))
                .setSaveConsumer(v -> cfg.loreColorHighlight = v)
                .build());

            // The slider limits the cycle time to between 100 and 10000 ms.
            color.addEntry(eb.startIntSlider(
                Component.translatable("text.autoconfig.custom-item-highlighter.option.colorCycleMs"),
                cfg.colorCycleMs, 100, 10000)
                .setDefaultValue(1000)
                .setTooltip(Component.translatable("text.autoconfig.custom-item-highlighter.option.colorCycleMs.@Tooltip"))
                .setSaveConsumer(v -> cfg.colorCycleMs = v)
                .build());

            ConfigCategory detection = builder.getOrCreateCategory(Component.literal("Detection"));
            detection.addEntry(eb.startBooleanToggle(
                Component.translatable("text.autoconfig.custom-item-highlighter.option.detectByCustomName"),
                cfg.detectByCustomName)
                .setDefaultValue(true)
                .setTooltip(Component.translatable("text.autoconfig.custom-item-highlighter.option.detectByCustomName.@Tooltip"))
                .setSaveConsumer(v -> cfg.detectByCustomName = v)
                .build());

            detection.addEntry(eb.startBooleanToggle(
                Component.translatable("text.autoconfig.custom-item-highlighter.option.detectByCustomData"),
                cfg.detectByCustomData)
                .setDefaultValue(true)
                .setTooltip(Component.translatable("text.autoconfig.custom-item-highlighter.option.detectByCustomData.@Tooltip"))
                .setSaveConsumer(v -> cfg.detectByCustomData = v)
                .build());

            ConfigCategory debug = builder.getOrCreateCategory(Component.translatable("text.custom-item-highlighter.debug.category"));
            // The config screen exists only after builder.build(), which runs after these entries
            // are created. A one-slot array gives the effectively final lambda a reference that is
            // filled in later; the button can only be clicked once the screen is shown, by which
            // point the slot is set.
            Screen[] screenHolder = new Screen[1];

            debug.addEntry(new ActionButtonEntry(
                Component.translatable("text.custom-item-highlighter.debug.open"),
                btn -> Minecraft.getInstance().gui.setScreen(new LoreDebugScreen(screenHolder[0]))
            ));

            debug.addEntry(new ActionButtonEntry(
                Component.translatable("text.custom-item-highlighter.debug.copy"),
                btn -> Minecraft.getInstance().keyboardHandler.setClipboard(
                    String.join("\n", LoreDebugScreen.buildLoreLines()))
            ));

            Screen configScreen = builder.build();
            // The slot must be set before the screen is returned and displayed, or the open button
            // would pass a null parent.
            screenHolder[0] = configScreen;
            return configScreen;
        };
    }

    /**
     * A Cloth Config list entry that renders a single centred {@link Button}.
     */
    private static final class ActionButtonEntry extends AbstractConfigListEntry<Void> {
        /**
         * A single button, repositioned on every render to follow the entry's current place in the
         * scrolling list.
         */
        private final Button button;

        ActionButtonEntry(Component label, Button.OnPress action) {
            super(label, false);
            button = Button.builder(label, action).bounds(0, 0, 150, 20).build();
        }

        /**
         * The entry holds no value and saves nothing, so it adds nothing to the config.
         */
        @Override public Void getValue()                       { return null; }
        @Override public Optional<Void> getDefaultValue()     { return Optional.empty(); }
        @Override public void save()                           { }
        @Override public boolean isRequiresRestart()           { return false; }

        /**
         * Listing the button as a child routes mouse and keyboard input to it; narratables does
         * the same for narration.
         */
        @Override
        public List<? extends GuiEventListener> children() {
            return List.of(button);
        }

        @Override
        public List<? extends NarratableEntry> narratables() {
            return List.of(button);
        }

        @Override
        public void extractRenderState(
            GuiGraphicsExtractor guiGraphics,
            int index, int y, int x,
            int entryWidth, int entryHeight,
            int mouseX, int mouseY,
            boolean hovered, float tickDelta) {
            // Centres the 150-wide button in the row, e.g. x=20 and entryWidth=300 place it at
            // 95..245; narrow rows shrink it to entryWidth-20.
            button.setX(x + entryWidth / 2 - 75);
            button.setY(y);
            button.setWidth(Math.min(150, entryWidth - 20));
            button.extractRenderState(guiGraphics, mouseX, mouseY, tickDelta);
        }
    }
}
