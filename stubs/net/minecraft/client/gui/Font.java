// Stand-in for the game's Font: nothing is measured or drawn.
package net.minecraft.client.gui;

public class Font {
}
