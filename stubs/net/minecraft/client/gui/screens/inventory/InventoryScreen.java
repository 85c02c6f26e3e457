// Stand-in for the game's inventory screen: draws each non-empty slot, nine to a row.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class InventoryScreen extends Screen {
    private final LivingEntity player;

    public InventoryScreen(LivingEntity player) {
        super(Component.literal("Inventory"));
        this.player = player;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(guiGraphics, mouseX, mouseY, delta);
        Inventory inventory = player.getInventory();
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (!stack.isEmpty()) {
                // Slot 10 lands at (26, 36); the game draws the hotbar, slots 0 to 8, below the
                // other rows.
                guiGraphics.item(player, minecraft.level, stack, 8 + slot % 9 * 18, 18 + slot / 9 * 18, slot);
            }
        }
    }
}
