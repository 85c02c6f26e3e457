package com.dordarel.customitemhighlighter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the game stand-in with the mod, as the README does, and drives it through its console. */
class GameTest {
    private static final String NAMED = "give {\"id\":\"sword\",\"custom_name\":\"Blade\"}";
    private static final String CONFIG = "config/custom-item-highlighter.json";

    @TempDir
    Path gameDir;

    private List<String> start(String... commands) throws Exception {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Launcher")
                .directory(gameDir.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try (OutputStream in = game.getOutputStream()) {
            in.write(String.join("\n", commands).getBytes(StandardCharsets.UTF_8));
        }
        List<String> out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        assertEquals(0, game.waitFor());
        return out;
    }

    /** What the inventory screen draws for a custom stack in the top row: four strips, then the item. */
    private static List<String> slot(String id, int x, int t, String color) {
        String fill = "fill %d %d %d %d " + color;
        return List.of(fill.formatted(x, 18, x + 16, 18 + t), fill.formatted(x, 34 - t, x + 16, 34),
                fill.formatted(x, 18 + t, x + t, 34 - t), fill.formatted(x + 16 - t, 18 + t, x + 16, 34 - t), "item " + id + " " + x + " 18");
    }

    @Test
    void framesCustomStacksWithTheStoredSettings() throws Exception {
        List<String> out = start(NAMED, "give {\"id\":\"stick\",\"custom_data\":{\"k\":1}}", "give {\"id\":\"dirt\"}",
                "give {\"id\":\"axe\",\"custom_name\":\"A\",\"lore\":[{\"text\":\"Tier \",\"extra\":[{\"text\":\"IV\",\"color\":\"#AA00AA\"}]},\"end\"]}",
                "inventory", "render");
        List<String> expected = new ArrayList<>(slot("sword", 8, 2, "#61FFEE00"));
        expected.addAll(slot("stick", 26, 2, "#61FFEE00"));
        expected.add("item dirt 44 18");
        expected.addAll(slot("axe", 62, 2, "#61AA00AA"));
        assertEquals(expected, out);
        assertTrue(Files.readString(gameDir.resolve(CONFIG)).contains("\"borderThickness\": 2"));

        Files.writeString(gameDir.resolve(CONFIG), "{\"borderThickness\": 5}");
        assertEquals(slot("sword", 8, 5, "#61FFEE00"), start(NAMED, "inventory", "render"));
    }

    @Test
    void configScreenSavesOrCancelsItsEdits() throws Exception {
        List<String> out = start(NAMED, "modmenu custom-item-highlighter", "render", "set Border thickness 4",
                "set Highlight color #80FF0000", "set Color cycle (ms) 0", "set Use lore colors false", "click Save & Quit",
                "modmenu custom-item-highlighter", "set Border thickness 9", "click Cancel", "inventory", "render");
        for (String shown : List.of("General", "Enabled: true", "Border thickness: 2", "Color", "Highlight color: #FFEE00",
                "Border opacity: 38", "Use lore colors: true", "Color cycle (ms): 1000", "Detection", "Detect by custom name: true",
                "Detect by custom data: true", "Debug", "Open lore debug", "Copy lore to clipboard")) {
            assertTrue(out.stream().anyMatch(line -> line.endsWith(" " + shown)), shown);
        }
        assertEquals(slot("sword", 8, 4, "#61FF0000"), out.subList(out.size() - 5, out.size()));
        String saved = Files.readString(gameDir.resolve(CONFIG));
        for (String value : List.of("borderThickness\": 4", "highlightColor\": 16711680", "colorCycleMs\": 100", "loreColorHighlight\": false")) {
            assertTrue(saved.contains(value), value);
        }
        assertEquals(slot("sword", 8, 4, "#61FF0000"), start(NAMED, "inventory", "render"));
    }

    @Test
    void loreDebugScreenShowsAndCopiesTheInventory() throws Exception {
        List<String> report = List.of("[Blade]", "  Line 1: Rare    | #5555FF", "  Line 2: Tier II    | #FFFFFF #FFAA00", "",
                "[stick]", "  (no lore)", "");
        List<String> out = start("modmenu custom-item-highlighter", "set Border thickness 7", "click Open lore debug", "render",
                "give {\"id\":\"sword\",\"custom_name\":\"Blade\",\"lore\":[{\"text\":\"Rare\",\"color\":\"#5555FF\"},"
                        + "{\"text\":\"Tier \",\"color\":\"#FFFFFF\",\"extra\":[{\"text\":\"II\",\"color\":\"#FFAA00\"}]}]}",
                "give {\"id\":\"stick\"}", "click Copy lore to clipboard", "clipboard", "click Back", "render",
                "click Copy lore to clipboard", "clipboard");
        assertEquals(List.of("text 4 33 #FFFFFFFF (inventory is empty)", "text 121 218 #FFFFFFFF Back",
                "text 227 218 #FFFFFFFF Copy lore to clipboard", "text 183 12 #FFFFFFFF Lore debug"), out.subList(0, 4));
        assertEquals(report, out.subList(4, 11));
        assertTrue(out.contains("text 16 66 #FFFFFFFF Border thickness: 7"));
        assertEquals(report, out.subList(out.size() - 7, out.size()));
    }
}
