/*
 * Adds a colored border around each inventory slot whose item CustomItemDetector flags as custom,
 * drawn after the slot itself. Border color, thickness and opacity come from the AutoConfig
 * settings, read again on every draw. With lore coloring on, the color cycles smoothly over time
 * through colors taken from the item's lore. If no lore colors are found, it uses the single
 * configured highlight color.
 */
package com.dordarel.customitemhighlighter.mixin;

import com.dordarel.customitemhighlighter.config.CustomItemHighlighterConfig;
import com.dordarel.customitemhighlighter.util.CustomItemDetector;
import com.dordarel.customitemhighlighter.util.LoreColorExtractor;

import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class HandledScreenMixin {

    @Inject(method = "method_2385", at = @At("RETURN"))
    private void onDrawSlot(class_332 context, class_1735 slot, int mouseX, int mouseY, CallbackInfo ci) {
        if (!CustomItemDetector.isCustomItem(slot.method_7677())) return;

        CustomItemHighlighterConfig config = AutoConfig.getConfigHolder(CustomItemHighlighterConfig.class).getConfig();

        // borderAlpha is a percentage; for example 50 gives round(127.5) = 128, shifted into the
        // top byte of an ARGB int.
        int alpha = Math.round(config.borderAlpha / 100f * 255f) << 24;
        int color;
        if (config.loreColorHighlight) {
            List<Integer> loreColors = LoreColorExtractor.getColors(slot.method_7677());
            if (loreColors.isEmpty()) loreColors = List.of(config.highlightColor);
            // Clamped to at least 1 ms so the modulo and divisions below never divide by zero.
            long cycleMs = Math.max(1, config.colorCycleMs);
            int N = loreColors.size();
            // Position within one pass through all N colors. For example, with cycleMs 1000, N 3
            // and remainder 2500, idx is 2 and lerp is 0.5, blending the last color halfway toward
            // the first.
            long tAbs = System.currentTimeMillis() % (cycleMs * N);
            int idx = (int)(tAbs / cycleMs);
            float lerp = (float)(tAbs % cycleMs) / cycleMs;
            int rgb = lerpRgb(loreColors.get(idx), loreColors.get((idx + 1) % N), lerp);
            color = alpha | (rgb & 0x00FFFFFF);
        } else {
            color = alpha | (config.highlightColor & 0x00FFFFFF);
        }

        int x = slot.field_7873;
        int y = slot.field_7872;
        int bw = config.borderThickness;

        // Top and bottom span the full 16-pixel width, while left and right fill only the gap
        // between them, so translucent corners are not painted twice.
        context.method_25294(x, y,          x + 16,      y + bw,      color); // top
        context.method_25294(x, y + 16-bw,  x + 16,      y + 16,      color); // bottom
        context.method_25294(x, y + bw,     x + bw,      y + 16 - bw, color); // left
        context.method_25294(x + 16 - bw, y + bw, x + 16, y + 16 - bw, color); // right
    }

    /**
     * Blends each channel linearly, truncating toward zero. Input alpha bytes are ignored, and the
     * result has zero alpha.
     */
    private static int lerpRgb(int c1, int c2, float t) {
        int r = (int)(((c1 >> 16) & 0xFF) + t * (((c2 >> 16) & 0xFF) - ((c1 >> 16) & 0xFF)));
        int g = (int)(((c1 >> 8)  & 0xFF) + t * (((c2 >> 8)  & 0xFF) - ((c1 >> 8)  & 0xFF)));
        int b = (int)(((c1)       & 0xFF) + t * (((c2)       & 0xFF) - ((c1)       & 0xFF)));
        return (r << 16) | (g << 8) | b;
    }
}
