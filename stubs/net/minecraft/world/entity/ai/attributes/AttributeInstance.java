// Stand-in for the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashSet;
import java.util.Set;

public class AttributeInstance {
    public double baseValue;
    private final Set<AttributeModifier> modifiers = new HashSet<>();

    public AttributeInstance(Attribute pAttribute) {
        baseValue = pAttribute.defaultValue();
    }

    public boolean m_22109_(AttributeModifier pModifier) {
        return modifiers.contains(pModifier);
    }

    public void m_22118_(AttributeModifier pModifier) {
        modifiers.add(pModifier);
    }

    public void m_22130_(AttributeModifier pModifier) {
        modifiers.remove(pModifier);
    }

    /**
     * The game also clamps the result to the attribute's range, which this stub does not.
     */
    public double m_22135_() {
        return baseValue + modifiers.stream().mapToDouble(AttributeModifier::amount).sum();
    }
}
