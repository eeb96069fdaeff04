// Stand-in for the game.
package net.minecraftforge.common;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class ForgeMod {
    public static final Supplier<Attribute> ENTITY_GRAVITY = Optional.of(new Attribute(0.08))::get, SWIM_SPEED = Optional.of(new Attribute(1.0))::get;
}
