// Stand-in for Cloth Config's AbstractConfigListEntry: one row of a config screen.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractConfigListEntry<T> implements GuiEventListener {
    private final Component fieldName;
    private final boolean requiresRestart;

    public AbstractConfigListEntry(Component fieldName, boolean requiresRestart) {
        this.fieldName = fieldName;
        this.requiresRestart = requiresRestart;
    }

    public Component getFieldName() {
        return fieldName;
    }

    public boolean isRequiresRestart() {
        return requiresRestart;
    }

    public abstract T getValue();

    public abstract Optional<T> getDefaultValue();

    public abstract void save();

    @Override
    public abstract List<? extends GuiEventListener> children();

    public abstract List<? extends NarratableEntry> narratables();

    public abstract void extractRenderState(GuiGraphicsExtractor guiGraphics, int index, int y, int x, int entryWidth,
            int entryHeight, int mouseX, int mouseY, boolean hovered, float delta);
}
