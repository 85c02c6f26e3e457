/*
 * Draws a colored border around each item that CustomItemDetector reports as custom, running at
 * the start of a client-side item draw method on class_332. The color is either the configured
 * highlight color or, with lore coloring on, a timed blend through the colors LoreColorExtractor
 * finds, with alpha from a percentage setting.
 */
package com.dordarel.customitemhighlighter.mixin;

import com.dordarel.customitemhighlighter.config.CustomItemHighlighterConfig;
import com.dordarel.customitemhighlighter.util.CustomItemDetector;
import com.dordarel.customitemhighlighter.util.LoreColorExtractor;

import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_332.class)
public abstract class DrawContextItemMixin {

    @Inject(method = "method_51425", at = @At("HEAD"))
    private void cih$onDrawItem(class_1309 entity, class_1937 world, class_1799 stack,
                                int x, int y, int seed, CallbackInfo ci) {
        if (!CustomItemDetector.isCustomItem(stack)) return;

        CustomItemHighlighterConfig config =
                AutoConfig.getConfigHolder(CustomItemHighlighterConfig.class).getConfig();

        // borderAlpha is a percentage scaled to 0-255 and moved into the top byte; 50 gives
        // round(127.5) = 128, so an alpha of 0x80.
        int alpha = Math.round((config.borderAlpha / 100.0f) * 255.0f) << 24;
        int color;

        if (config.loreColorHighlight) {
            // Cycle through the lore colors, blending each into the next over cycleMs
            List<Integer> loreColors = LoreColorExtractor.getColors(stack);
            if (loreColors.isEmpty()) loreColors = List.of(config.highlightColor);
            // Clamping to at least 1 keeps the division and modulo below from using zero.
            long cycleMs = Math.max(1L, config.colorCycleMs);
            int N = loreColors.size();
            // With cycleMs 1000 and three colors, a clock remainder of 2500 gives idx 2 and lerp
            // 0.5, halfway from the last color back to the first.
            long tAbs = System.currentTimeMillis() % (cycleMs * N);
            int idx = (int) (tAbs / cycleMs);
            float lerp = (float) (tAbs % cycleMs) / cycleMs;
            int rgb = lerpRgb(loreColors.get(idx), loreColors.get((idx + 1) % N), lerp);
            color = alpha | (rgb & 0xFFFFFF);
        } else {
            color = alpha | (config.highlightColor & 0xFFFFFF);
        }

        // Draw a border of thickness t around the 16x16 item slot: top, bottom, left, right
        int t = config.borderThickness;
        class_332 ctx = (class_332) (Object) this;
        ctx.method_25294(x,       y,        x + 16,     y + t,      color);
        ctx.method_25294(x,       y + 16 - t, x + 16,   y + 16,     color);
        // Side strips run only between the top and bottom strips, so the corners are not painted
        // twice and partial alpha does not stack there.
        ctx.method_25294(x,       y + t,    x + t,      y + 16 - t, color);
        ctx.method_25294(x+16-t,  y + t,    x + 16,     y + 16 - t, color);
    }

    private static int lerpRgb(int c1, int c2, float t) {
        // Each channel is interpolated on its own and truncated; red going from 0 to 255 at t 0.5
        // gives 127.
        int r = (int) (((c1 >> 16) & 0xFF) + t * (((c2 >> 16) & 0xFF) - ((c1 >> 16) & 0xFF)));
        int g = (int) (((c1 >> 8)  & 0xFF) + t * (((c2 >> 8)  & 0xFF) - ((c1 >> 8)  & 0xFF)));
        int b = (int)  ((c1        & 0xFF) + t * ((c2          & 0xFF) - (c1         & 0xFF)));
        return (r << 16) | (g << 8) | b;
    }
}
