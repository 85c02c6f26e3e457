/*
 * Draws a square outline inside each 16x16 item slot that the detector marks as custom, by hooking
 * the start of the graphics item-draw method. The outline is filled before the item itself is
 * drawn, so the item sits on top of it. Its colour is either the fixed config colour or a blend
 * cycling through the stack's lore colours over time.
 */
package com.dordarel.customitemhighlighter.mixin;

import com.dordarel.customitemhighlighter.config.CustomItemHighlighterConfig;
import com.dordarel.customitemhighlighter.util.CustomItemDetector;
import com.dordarel.customitemhighlighter.util.LoreColorExtractor;

import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GuiGraphicsExtractor.class)
public abstract class GuiGraphicsItemMixin {

    @Inject(
            method = "item(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/level/Level;Lnet/minecraft/world/item/ItemStack;III)V",
            at = @At("HEAD")
    )
    private void cih$onItem(LivingEntity entity, Level level, ItemStack stack,
                             int x, int y, int seed, CallbackInfo ci) {
        if (!CustomItemDetector.isCustomItem(stack)) return;

        CustomItemHighlighterConfig config = AutoConfig.getConfigHolder(CustomItemHighlighterConfig.class).getConfig();
        int color = cih$color(stack, config);
        int t = config.borderThickness;

        GuiGraphicsExtractor gfx = (GuiGraphicsExtractor) (Object) this;
        // Top and bottom strips span the full width while left and right cover only the rows
        // between them, so corners are filled once; with t=2 at x=0, top covers rows 0-1, bottom
        // rows 14-15, left columns 0-1 of rows 2-13.
        gfx.fill(x, y, x + 16, y + t, color); // top
        gfx.fill(x, y + 16 - t, x + 16, y + 16, color); // bottom
        gfx.fill(x, y + t, x + t, y + 16 - t, color); // left
        gfx.fill(x + 16 - t, y + t, x + 16, y + 16 - t, color); // right
    }

    private static int cih$color(ItemStack stack, CustomItemHighlighterConfig config) {
        // Scales the 0-100 percentage into the alpha byte: 38 gives round(0.38*255)=97, shifted
        // into the top 8 bits.
        int alpha = Math.round((config.borderAlpha / 100f) * 0xFF) << 24;
        if (config.loreColorHighlight) {
            List<Integer> loreColors = LoreColorExtractor.getColors(stack);
            long cycleMs = Math.max(1, config.colorCycleMs);
            int n = loreColors.size();
            if (n == 0) return alpha | (config.highlightColor & 0x00FFFFFF);
            // Folds time into one cycle of n segments, each cycleMs long; with 3 colours and 1000
            // ms, time 2500 gives idx 2 and lerp 0.5, halfway from the last colour back to the
            // first.
            long tAbs = System.currentTimeMillis() % (cycleMs * n);
            int idx = (int) (tAbs / cycleMs);
            float lerp = (float) (tAbs % cycleMs) / cycleMs;
            int rgb = lerpRgb(loreColors.get(idx), loreColors.get((idx + 1) % n), lerp);
            return alpha | (rgb & 0x00FFFFFF);
        }
        return alpha | (config.highlightColor & 0x00FFFFFF);
    }

    /**
     * Blends each 8-bit channel separately, truncating toward zero; the result carries no alpha.
     */
    private static int lerpRgb(int c1, int c2, float t) {
        int r = (int) (((c1 >> 16) & 0xFF) + t * (((c2 >> 16) & 0xFF) - ((c1 >> 16) & 0xFF)));
        int g = (int) (((c1 >> 8) & 0xFF) + t * (((c2 >> 8) & 0xFF) - ((c1 >> 8) & 0xFF)));
        int b = (int) ((c1 & 0xFF) + t * ((c2 & 0xFF) - (c1 & 0xFF)));
        return (r << 16) | (g << 8) | b;
    }
}
