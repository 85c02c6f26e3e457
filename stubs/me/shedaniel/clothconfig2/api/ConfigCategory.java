// Stand-in for Cloth Config's ConfigCategory: a named list of entries.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.network.chat.Component;

public record ConfigCategory(Component name, List<AbstractConfigListEntry<?>> entries) {
    public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) {
        entries.add(entry);
        return this;
    }
}
