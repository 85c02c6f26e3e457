// Stand-in for the game's Gui: holds the open screen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    /** The game's size in GUI pixels: an 854 x 480 window at scale 2. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;

    private final Minecraft minecraft;
    public Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(minecraft, WIDTH, HEIGHT);
    }
}
