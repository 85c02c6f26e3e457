// Stand-in for Fabric API's ClientModInitializer: the loader stand-in calls it once the game's classes can load.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
