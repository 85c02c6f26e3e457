// Stand-in for the game's ObjectSelectionList: its entries one row each, itemHeight apart from the
// list's top, with no scrolling.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends AbstractWidget {
    private final List<E> entries = new ArrayList<>();
    private final int itemHeight;

    protected ObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        super(0, y, width, height);
        this.itemHeight = itemHeight;
    }

    protected int addEntry(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float delta) {
        for (int i = 0; i < entries.size(); i++) {
            Entry<E> entry = entries.get(i);
            entry.x = x;
            entry.y = y + i * itemHeight;
            // Hovered is always false here, while the game passes true for the entry under the
            // mouse.
            entry.extractContent(guiGraphics, mouseX, mouseY, false, delta);
        }
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        private int x;
        private int y;

        public int getX() { return x; }
        public int getY() { return y; }

        public abstract void extractContent(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, boolean hovered, float partialTick);

        public abstract Component getNarration();
    }
}
