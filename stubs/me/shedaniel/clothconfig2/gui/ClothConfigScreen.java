// Stand-in for Cloth Config's config screen: the title, each category in the order made with its
// entries one row each, and the Cancel and Save & Quit buttons.
package me.shedaniel.clothconfig2.gui;

import java.util.List;
import java.util.stream.Stream;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
    private final Screen parent;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Screen parent, Component title, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    @Override
    protected void init() {
        addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> minecraft.gui.setScreen(parent))
                .bounds(width / 2 - 155, height - 26, 150, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Save & Quit"), button -> {
            entries().forEach(AbstractConfigListEntry::save);
            savingRunnable.run();
            minecraft.gui.setScreen(parent);
        }).bounds(width / 2 + 5, height - 26, 150, 20).build());
    }

    private Stream<AbstractConfigListEntry<?>> entries() {
        return categories.stream().flatMap(category -> category.entries().stream());
    }

    /** Gives the entry with that label a new value, unsaved until Save & Quit. */
    public void set(String label, String value) {
        entries().filter(entry -> entry.getFieldName().getString().equals(label))
                .forEach(entry -> ((FieldBuilder<?>) entry).setValue(value));
    }

    @Override
    public List<? extends GuiEventListener> children() {
        return Stream.concat(super.children().stream(), entries()).toList();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(guiGraphics, mouseX, mouseY, delta);
        guiGraphics.centeredText(font, title, width / 2, 8, 0xFFFFFFFF);
        int y = 24;
        for (ConfigCategory category : categories) {
            guiGraphics.text(font, category.name().getString(), 8, y, 0xFFFFFF55);
            y += 12;
            List<AbstractConfigListEntry<?>> entries = category.entries();
            for (int i = 0; i < entries.size(); i++, y += 24) {
                entries.get(i).extractRenderState(guiGraphics, i, y, 16, width - 32, 20, mouseX, mouseY, false, delta);
            }
        }
    }
}
