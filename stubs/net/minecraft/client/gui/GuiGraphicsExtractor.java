// Stand-in for the game's GuiGraphicsExtractor. Nothing is rendered: each call is recorded as one
// line, "fill X1 Y1 X2 Y2 #AARRGGBB", "text X Y #AARRGGBB <string>" or "item <id> X Y". As in the
// game, text colours are ARGB and text with zero alpha is not drawn. A character of centred text is
// taken as 6 px wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GuiGraphicsExtractor {
    private final List<String> drawn = new ArrayList<>();

    public List<String> drawn() {
        return drawn;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, color));
    }

    public void text(Font font, String text, int x, int y, int color) {
        if (color >>> 24 != 0) drawn.add(String.format("text %d %d #%08X %s", x, y, color, text));
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        String string = text.getString();
        text(font, string, x - string.length() * 3, y, color);
    }

    public void item(LivingEntity entity, Level level, ItemStack stack, int x, int y, int seed) {
        drawn.add("item " + stack.getId() + " " + x + " " + y);
    }
}
