// Stand-in for the game.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Animal extends LivingEntity {
    public int age, inLove;

    protected Animal(EntityType<? extends Animal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public int m_146764_() {
        return age;
    }

    public void m_146758_(int pSeconds) {
        age = Math.min(0, age + pSeconds * 20);
    }

    public boolean m_27593_() {
        return inLove > 0;
    }

    /**
     * Ignores the player, whom the game records as the cause of breeding.
     */
    public void m_27595_(Player pPlayer) {
        inLove = 600;
    }

    public boolean m_6162_() {
        return age < 0;
    }
}
