// Stand-in for the game.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.LivingEntity;

public class EnchantmentHelper {
    public static int m_44922_(LivingEntity pEntity) {
        // Always 0 here, whatever the entity wears, where the game reads its equipment's
        // enchantments.
        return 0;
    }
}
