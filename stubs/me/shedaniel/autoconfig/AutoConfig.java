// Stand-in for AutoConfig: registering a config loads it, or writes its defaults, through its serializer.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

public final class AutoConfig {
    private static final Map<Class<?>, GsonConfigSerializer<?>> HOLDERS = new HashMap<>();

    private AutoConfig() {}

    public static <T extends ConfigData> void register(Class<T> configClass, BiFunction<Config, Class<T>, GsonConfigSerializer<T>> factory) {
        HOLDERS.put(configClass, factory.apply(configClass.getAnnotation(Config.class), configClass));
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> GsonConfigSerializer<T> getConfigHolder(Class<T> configClass) {
        return (GsonConfigSerializer<T>) HOLDERS.get(configClass);
    }
}
