/*
 * Turns every non-empty inventory slot into plain text lines: the item's name, each lore line, and
 * the distinct RGB colours styled into that line. Those lines fill a scrolling list with Back and
 * Copy buttons. buildLoreLines reads the live player inventory each time it is called and is
 * static, so the config menu can copy the same text without opening this screen.
 */
package com.dordarel.customitemhighlighter.client;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

/**
 * Shows the lore of every non-empty slot in the player's inventory.
 * Also shows the detected text colours for each lore line.
 * Open via Mod Menu -> Custom Item Highlighter -> Configure -> debug category.
 */
public class LoreDebugScreen extends Screen {

    /**
     * Screen to return to when Back is pressed.
     */
    private final Screen parent;

    public LoreDebugScreen(Screen parent) {
        super(Component.translatable("text.custom-item-highlighter.debug.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // The list starts at y=32 and is height-64 tall, leaving 32 px above for the title and 32
        // px below for the buttons, which sit at height-28 and are 20 px tall; each row is 11 px.
        LoreListWidget listWidget = new LoreListWidget(minecraft, width, height - 64, 32, 11);
        for (String line : buildLoreLines()) {
            listWidget.addLine(new LoreListWidget.LoreEntry(line));
        }
        addRenderableWidget(listWidget);

        // Two 150-wide buttons with a 10 px gap centred on the screen, e.g. width 400 gives Back
        // at 45..195 and Copy at 205..355.
        addRenderableWidget(Button
            .builder(
                Component.translatable("text.custom-item-highlighter.debug.back"),
                btn -> minecraft.gui.setScreen(parent))
            .bounds(width / 2 - 155, height - 28, 150, 20)
            .build());

        addRenderableWidget(Button
            .builder(
                Component.translatable("text.custom-item-highlighter.debug.copy"),
                btn -> minecraft.keyboardHandler.setClipboard(String.join("\n", buildLoreLines()))
            ).bounds(width / 2 + 5, height - 28, 150, 20)
            .build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float delta) {
        // The title is drawn after the superclass pass so it lands over the widgets, in opaque
        // white.
        super.extractRenderState(guiGraphics, mouseX, mouseY, delta);
        guiGraphics.centeredText(font, title, width / 2, 12, 0xFFFFFFFF);
    }

    static List<String> buildLoreLines() {
        Minecraft mc = Minecraft.getInstance();
        // There is no player outside a world, so the caller gets a single placeholder line.
        if (mc.player == null) return List.of("(no player)");

        List<String> result = new ArrayList<>();
        Inventory inventory = mc.player.getInventory();

        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack.isEmpty()) continue;

            // A bracketed header line starts each item's block.
            result.add("[" + stack.getHoverName().getString() + "]");

            ItemLore loreComp = stack.get(DataComponents.LORE);
            if (loreComp != null && !loreComp.lines().isEmpty()) {
                int lineIdx = 1;
                for (Component loreLine : loreComp.lines()) {

                    // LinkedHashSet keeps colours in first-seen order and drops repeats, so a line
                    // styled red, white, red reports red, white.
                    LinkedHashSet<Integer> lineColors = new LinkedHashSet<>();
                    // Visits each code point with its resolved style; characters with no colour
                    // give null and are skipped, and returning true keeps the walk going to the
                    // end.
                    loreLine.getVisualOrderText().accept((index, style, codePoint) -> {
                        TextColor tc = style.getColor();
                        if (tc != null) lineColors.add(tc.getValue());
                        return true;
                    });

                    StringBuilder sb = new StringBuilder("  Line ").append(lineIdx).append(": ")
                        .append(loreLine.getString());
                    if (!lineColors.isEmpty()) {
                        sb.append("    |");
                        for (int rgb : lineColors) {
                            // Formats the RGB value as six upper-case hex digits, e.g. 0xFFAA00
                            // becomes #FFAA00.
                            sb.append(String.format(" #%06X", rgb));
                        }
                    }
                    result.add(sb.toString());
                    lineIdx++;
                }
            } else {
                result.add("  (no lore)");
            }

            // A blank line separates one item's block from the next.
            result.add("");
        }

        // The list can only be empty here if every slot was empty, since each item adds at least
        // its header.
        if (result.isEmpty()) result.add("(inventory is empty)");
        return result;
    }

    static class LoreListWidget extends ObjectSelectionList<LoreListWidget.LoreEntry> {

        LoreListWidget(Minecraft minecraft, int width, int height, int y, int itemHeight) {
            super(minecraft, width, height, y, itemHeight);
        }

        /**
         * Gives the outer screen access to the list's protected addEntry.
         */
        void addLine(LoreEntry entry) {
            addEntry(entry);
        }

        static class LoreEntry extends ObjectSelectionList.Entry<LoreEntry> {

            private final String text;

            LoreEntry(String text) {
                this.text = text;
            }

            @Override
            public void extractContent(
                GuiGraphicsExtractor guiGraphics,
                int mouseX,
                int mouseY,
                boolean focused,
                float partialTick) {
                // Text is inset 4 px from the left and 1 px from the top of its 11 px row.
                guiGraphics.text(Minecraft.getInstance().font, text, getX() + 4, getY() + 1, 0xFFFFFFFF);
            }

            @Override
            public Component getNarration() {
                // Narration reads the same raw text that is drawn.
                return Component.literal(text);
            }
        }
    }
}
