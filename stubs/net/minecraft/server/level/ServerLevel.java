// Stand-in for the game.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final Map<Integer, Entity> entities = new HashMap<>();

    public ServerLevel(MinecraftServer pServer, ResourceKey<Level> pDimension) {
        super(pDimension, false);
        pServer.levels.put(pDimension, this);
    }

    /**
     * Just maps the entity by id; the game's returns whether it added it.
     */
    public void addFreshEntity(Entity pEntity) {
        entities.put(pEntity.m_19879_(), pEntity);
    }

    public Entity m_6815_(int pId) {
        return entities.get(pId);
    }
}
