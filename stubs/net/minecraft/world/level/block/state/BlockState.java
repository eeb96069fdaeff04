// Stand-in for the game.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelReader;

public record BlockState(float friction) {
    public float getFriction(LevelReader pLevel, BlockPos pPos, Entity pEntity) {
        // Ignores the level, position and entity, returning the state's fixed friction.
        return friction;
    }
}
