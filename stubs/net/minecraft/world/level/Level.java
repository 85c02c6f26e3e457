// Stand-in for the game's Level: nothing of the world is simulated.
package net.minecraft.world.level;

public class Level {
}
