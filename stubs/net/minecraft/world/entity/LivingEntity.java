// Stand-in for the game's LivingEntity; here it is always the player, so it holds the inventory.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Inventory;

public class LivingEntity {
    private final Inventory inventory = new Inventory();

    public Inventory getInventory() {
        return inventory;
    }
}
