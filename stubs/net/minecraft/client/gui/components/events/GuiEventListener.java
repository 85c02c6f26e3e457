// Stand-in for the game's GuiEventListener: only the nesting of listeners, through which a click
// from the console reaches a button.
package net.minecraft.client.gui.components.events;

import java.util.List;

public interface GuiEventListener {
    default List<? extends GuiEventListener> children() {
        return List.of();
    }
}
