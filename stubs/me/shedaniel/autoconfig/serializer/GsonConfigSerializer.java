// Stand-in for AutoConfig's GsonConfigSerializer and ConfigHolder in one: a config kept in
// config/<name>.json under the game directory, the working directory.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T extends ConfigData> {
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;
    private final T config;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        path = Path.of("config", definition.name() + ".json");
        try {
            // Gson fills the fields that the file names into an instance made by the no-argument
            // constructor, so the others keep their defaults.
            config = Files.exists(path) ? gson.fromJson(Files.readString(path), configClass)
                    : configClass.getDeclaredConstructor().newInstance();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        save();
    }

    public T getConfig() {
        return config;
    }

    public void save() {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
