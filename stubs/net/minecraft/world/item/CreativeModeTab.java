// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private Builder builder;

    private CreativeModeTab(Builder builder) { this.builder = builder; }
    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return builder.title; }
    public ItemStack getIconItem() { return builder.icon.get(); }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Passes null parameters and rebuilds the list on each call; Minecraft passes display
        // parameters and keeps the built contents.
        builder.displayItems.accept(null, item -> items.add(new ItemStack(item)));
        return items;
    }

    public static class Builder {
        private Supplier<ItemStack> icon;
        private Component title;
        private BiConsumer<Object, Consumer<ItemLike>> displayItems;

        public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder title(Component title) { this.title = title; return this; }
        public Builder displayItems(BiConsumer<Object, Consumer<ItemLike>> displayItems) { this.displayItems = displayItems; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
