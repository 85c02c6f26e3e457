// Stand-in for the game's ItemStack: an item id and its data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("air");

    private final String id;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Only EMPTY counts as empty; the game also treats air or a zero count as empty.
     */
    public boolean isEmpty() {
        return this == EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    /** The custom name, else the item id. */
    public Component getHoverName() {
        Component name = get(DataComponents.CUSTOM_NAME);
        return name != null ? name : Component.literal(id);
    }
}
