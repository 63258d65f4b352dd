// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
    private Item item;

    public ItemStack(ItemLike item) { this.item = item.asItem(); }
    public Item getItem() { return item; }
}
