/*
 * Client entry point that registers the config class with AutoConfig on client start-up, so it is
 * stored as JSON through Gson; later getConfigHolder calls for that class depend on this
 * registration having run first.
 */
package com.dordarel.customitemhighlighter.client;

import com.dordarel.customitemhighlighter.config.CustomItemHighlighterConfig;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CustomItemHighlighterClient implements ClientModInitializer {
    public static final String MOD_ID = "custom-item-highlighter";

    @Override
    public void onInitializeClient() {
        AutoConfig.register(CustomItemHighlighterConfig.class, GsonConfigSerializer::new);
    }
}
