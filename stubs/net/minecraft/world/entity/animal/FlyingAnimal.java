// Stand-in for the game.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal {
}
