// Stand-in for the game.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    public final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();

    public MinecraftServer() {
        // Forge itself sets this as a server starts, not on construction.
        ServerLifecycleHooks.currentServer = this;
    }

    public ServerLevel m_129880_(ResourceKey<Level> pDimension) {
        return levels.get(pDimension);
    }
}
