// Stand-in for the game's CustomData: a stack's free-form data, held as a JSON object.
package net.minecraft.world.item.component;

import com.google.gson.JsonObject;

public record CustomData(JsonObject tag) {
    public boolean isEmpty() {
        return tag.size() == 0;
    }
}
