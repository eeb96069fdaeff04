// Stand-in for the game.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;

public class Block {
    private final Item item = new Item(null);

    public Item m_5456_() {
        return item;
    }
}
