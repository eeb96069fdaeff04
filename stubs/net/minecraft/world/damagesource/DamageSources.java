// Stand-in for the game.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource m_269064_() {
        // The game's sources hold a registered damage type, not a name.
        return new DamageSource("starve");
    }

    public DamageSource m_269515_() {
        return new DamageSource("flyIntoWall");
    }
}
