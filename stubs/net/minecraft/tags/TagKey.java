// Stand-in for the game.
package net.minecraft.tags;

public record TagKey<T>(String name) {
}
