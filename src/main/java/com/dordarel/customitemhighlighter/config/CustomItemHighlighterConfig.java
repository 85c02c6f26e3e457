/*
 * Holds the user settings for the item highlighter, stored by AutoConfig under the name
 * custom-item-highlighter and read afresh on every detection and every highlighted item draw.
 */
package com.dordarel.customitemhighlighter.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "custom-item-highlighter")
public class CustomItemHighlighterConfig implements ConfigData {

    @ConfigEntry.Gui.Tooltip
    public boolean enabled = true;

    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = 1, max = 16)
    public int borderThickness = 2;

    @ConfigEntry.Gui.Tooltip
    public int highlightColor = 0xFFEE00; // RGB

    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int borderAlpha = 38; // 0=invisible, 100=fully opaque

    @ConfigEntry.Gui.Tooltip
    public boolean loreColorHighlight = true;

    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = 100, max = 10000)
    public int colorCycleMs = 1000;

    @ConfigEntry.Gui.Tooltip
    public boolean detectByCustomName = true;

    @ConfigEntry.Gui.Tooltip
    public boolean detectByCustomData = true;
}
