// Stand-in for the game.
package net.minecraft.sounds;

import java.util.Optional;
import java.util.function.Supplier;

public class SoundEvents {
    public static final Supplier<SoundEvent> f_11689_ = Optional.of(new SoundEvent())::get;
}
