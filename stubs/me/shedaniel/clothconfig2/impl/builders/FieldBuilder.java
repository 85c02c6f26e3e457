// Stand-in for Cloth Config's field builders and the entries they build, in one class: build()
// hands out the builder itself.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public class FieldBuilder<T> extends AbstractConfigListEntry<T> {
    private final Function<String, T> parser;
    private final Function<T, String> formatter;
    private T value;
    private T defaultValue;
    private Consumer<T> saveConsumer = v -> { };

    public FieldBuilder(Component fieldName, T value, Function<String, T> parser, Function<T, String> formatter) {
        super(fieldName, false);
        this.value = value;
        this.parser = parser;
        this.formatter = formatter;
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    /** No pointer hovers over this stand-in's screens, so tooltips are never shown. */
    public FieldBuilder<T> setTooltip(Component... tooltip) {
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return this;
    }

    public void setValue(String text) {
        value = parser.apply(text);
    }

    @Override public T getValue() { return value; }
    @Override public Optional<T> getDefaultValue() { return Optional.ofNullable(defaultValue); }
    @Override public void save() { saveConsumer.accept(value); }
    @Override public List<? extends GuiEventListener> children() { return List.of(); }
    @Override public List<? extends NarratableEntry> narratables() { return List.of(); }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int index, int y, int x, int entryWidth,
            int entryHeight, int mouseX, int mouseY, boolean hovered, float delta) {
        String text = getFieldName().getString() + ": " + formatter.apply(value);
        guiGraphics.text(Minecraft.getInstance().font, text, x, y + (entryHeight - 8) / 2, 0xFFFFFFFF);
    }
}
