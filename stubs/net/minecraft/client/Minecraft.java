// Stand-in for the game client: no window and no world, a player with an inventory, and the console
// that the README lists, one command a line from standard input until it ends.
package net.minecraft.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;

    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    /**
     * Never null here, while in the game player and level are null until a world is joined.
     */
    public LivingEntity player = new LivingEntity();
    public Level level = new Level();

    public Minecraft() {
        instance = this;
    }

    /**
     * Returns the last Minecraft built, null before any; in the game it is the one client made at
     * startup.
     */
    public static Minecraft getInstance() {
        return instance;
    }

    /**
     * Not the game's render loop: reads commands from standard input, one a line, until it ends,
     * and prints any RuntimeException a command throws rather than stopping.
     */
    public void run() throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 2);
            try {
                command(words[0], words.length > 1 ? words[1] : "");
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    private void command(String name, String arg) {
        switch (name) {
            case "give" -> player.getInventory().add(stack(JsonParser.parseString(arg).getAsJsonObject()));
            case "inventory" -> gui.setScreen(new InventoryScreen(player));
            case "render" -> {
                GuiGraphicsExtractor guiGraphics = new GuiGraphicsExtractor();
                if (gui.screen != null) gui.screen.extractRenderState(guiGraphics, 0, 0, 0f);
                guiGraphics.drawn().forEach(System.out::println);
            }
            case "modmenu" -> {
                ModMenuApi api = (ModMenuApi) Launcher.entrypoint("modmenu", arg);
                gui.setScreen(api.getModConfigScreenFactory().create(gui.screen));
            }
            case "set" -> {
                int split = arg.lastIndexOf(' ');
                ((ClothConfigScreen) gui.screen).set(arg.substring(0, split), arg.substring(split + 1));
            }
            case "click" -> {
                if (gui.screen == null || !click(gui.screen.children(), arg)) System.out.println("no button: " + arg);
            }
            case "clipboard" -> System.out.println(keyboardHandler.getClipboard());
            default -> System.out.println("unknown command: " + name);
        }
    }

    private static boolean click(List<? extends GuiEventListener> listeners, String label) {
        for (GuiEventListener listener : listeners) {
            if (listener instanceof Button button && button.getMessage().getString().equals(label)) {
                button.onPress();
                return true;
            }
            if (click(listener.children(), label)) return true;
        }
        return false;
    }

    private static ItemStack stack(JsonObject json) {
        ItemStack stack = new ItemStack(json.get("id").getAsString());
        if (json.has("custom_name")) stack.set(DataComponents.CUSTOM_NAME, text(json.get("custom_name")));
        if (json.has("lore")) {
            List<Component> lines = new ArrayList<>();
            json.getAsJsonArray("lore").forEach(line -> lines.add(text(line)));
            stack.set(DataComponents.LORE, new ItemLore(lines));
        }
        if (json.has("custom_data")) stack.set(DataComponents.CUSTOM_DATA, new CustomData(json.getAsJsonObject("custom_data")));
        return stack;
    }

    private static Component text(JsonElement json) {
        if (json.isJsonPrimitive()) return Component.literal(json.getAsString());
        JsonObject object = json.getAsJsonObject();
        Component text = Component.literal(object.has("text") ? object.get("text").getAsString() : "");
        if (object.has("color")) text.withColor(Integer.parseInt(object.get("color").getAsString().substring(1), 16));
        if (object.has("extra")) object.getAsJsonArray("extra").forEach(child -> text.append(text(child)));
        return text;
    }
}
