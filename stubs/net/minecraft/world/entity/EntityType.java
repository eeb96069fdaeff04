// Stand-in for the game.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}
