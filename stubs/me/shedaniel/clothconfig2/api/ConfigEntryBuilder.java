// Stand-in for Cloth Config's ConfigEntryBuilder: starts the entries that the config screen edits.
package me.shedaniel.clothconfig2.api;

import java.util.function.IntUnaryOperator;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public FieldBuilder<Boolean> startBooleanToggle(Component name, boolean value) {
        return new FieldBuilder<>(name, value, Boolean::parseBoolean, String::valueOf);
    }

    /** The slider keeps its value between min and max. */
    public FieldBuilder<Integer> startIntSlider(Component name, int value, int min, int max) {
        IntUnaryOperator clamp = v -> Math.max(min, Math.min(max, v));
        return new FieldBuilder<>(name, clamp.applyAsInt(value), text -> clamp.applyAsInt(Integer.parseInt(text)), String::valueOf);
    }

    /** Takes #RRGGBB or #AARRGGBB, and shows #RRGGBB. */
    public FieldBuilder<Integer> startColorField(Component name, int value) {
        return new FieldBuilder<>(name, value, text -> (int) Long.parseLong(text.substring(1), 16),
                color -> String.format("#%06X", color & 0xFFFFFF));
    }
}
