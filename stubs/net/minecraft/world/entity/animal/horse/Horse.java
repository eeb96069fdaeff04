// Stand-in for the game.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.level.Level;

public class Horse extends AbstractHorse {
    public Horse(Level pLevel) {
        // Passes a null entity type, unlike the game's horse, which is built with its type.
        super(null, pLevel);
    }
}
