// Stand-in for the game.
package net.minecraft.world.item;

public class ItemStack {
    private final Item item;

    public ItemStack(Item pItem) {
        item = pItem;
    }

    public boolean m_150930_(Item pItem) {
        return item == pItem;
    }

    public Item m_41720_() {
        return item;
    }
}
