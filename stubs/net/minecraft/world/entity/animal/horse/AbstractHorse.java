// Stand-in for the game.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal {
    public boolean tamed, horseJumping;
    private int temper;

    protected AbstractHorse(EntityType<? extends AbstractHorse> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public boolean fedFood(Player pPlayer, ItemStack pStack) {
        return m_5994_(pPlayer, pStack);
    }

    @Override
    protected float m_245547_(Player pPlayer) {
        return (float) m_21133_(Attributes.f_22279_);
    }

    /**
     * Always false with no effect here, where the game's horses can react to food they eat.
     */
    protected boolean m_5994_(Player pPlayer, ItemStack pStack) {
        return false;
    }

    public boolean m_30614_() {
        return tamed;
    }

    protected void m_30610_() {
    }

    public int m_30653_(int pAmount) {
        temper = Math.max(0, Math.min(temper + pAmount, m_7555_()));
        return temper;
    }

    public int m_30624_() {
        return temper;
    }

    public int m_7555_() {
        return 100;
    }

    public boolean m_30616_() {
        return horseJumping;
    }
}
