// Stand-in for the game.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Level implements LevelReader {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Registries.f_256858_.location(), ResourceLocation.fromNamespaceAndPath("minecraft", "overworld"));
    public final boolean f_46443_;
    public Difficulty difficulty = Difficulty.NORMAL;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final ResourceKey<Level> dimension;

    public Level(ResourceKey<Level> pDimension, boolean pClientSide) {
        dimension = pDimension;
        f_46443_ = pClientSide;
    }

    public Difficulty m_46791_() {
        return difficulty;
    }

    public FluidState m_6425_(BlockPos pPos) {
        // Always a new empty fluid state here, whatever lies at the position.
        return new FluidState();
    }

    public BlockState m_8055_(BlockPos pPos) {
        // Positions never set give a block state with friction 0.6 rather than the game's real
        // block.
        return blocks.getOrDefault(pPos, new BlockState(0.6F));
    }

    public boolean m_46805_(BlockPos pPos) {
        return true;
    }

    public int m_141937_() {
        return -64;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /**
     * Drops the particle, so nothing is shown.
     */
    public void m_7106_(ParticleOptions pParticle, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
    }
}
