// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
    private ResourceKey<Item> id;

    public Item(Properties properties) { id = Objects.requireNonNull(properties.id, "Item id not set"); }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    @Override public Item asItem() { return this; }
    @Override public String toString() { return id.location().toString(); }

    public static class Properties {
        private ResourceKey<Item> id;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
    }
}
