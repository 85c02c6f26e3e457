// Stand-in for the game's AbstractWidget: a drawable element with a position and a size.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

/**
 * Unlike the game's widget, this keeps no message and no active or visible flag.
 */
public abstract class AbstractWidget implements GuiEventListener, NarratableEntry {
    protected int x;
    protected int y;
    protected int width;
    protected int height;

    protected AbstractWidget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setX(int x) { this.x = x; }
    public void setY(int y) { this.y = y; }
    public void setWidth(int width) { this.width = width; }

    public abstract void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float delta);
}
