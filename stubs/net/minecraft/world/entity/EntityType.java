// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = vanilla("player", Player::new, 1.8f);
    public static final EntityType<Skeleton> SKELETON = vanilla("skeleton", Skeleton::new, 1.99f);
    public static final EntityType<Stray> STRAY = vanilla("stray", Stray::new, 1.99f);
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = vanilla("wither_skeleton", WitherSkeleton::new, 2.4f);
    public static final EntityType<ArmorStand> ARMOR_STAND = vanilla("armor_stand", ArmorStand::new, 1.975f);
    public static final EntityType<Arrow> ARROW = vanilla("arrow", Arrow::new, 0.5f);
    private Builder<T> builder;
    private ResourceKey<?> key;

    private EntityType(Builder<T> builder, ResourceKey<?> key) { this.builder = builder; this.key = key; }
    public T create(Level level) { return builder.factory.create(this, level); }
    public EntityDimensions getDimensions() { return builder.dimensions; }
    @Override public String toString() { return key.location().toString(); }

    private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, float height) {
        // Every type gets width 0.6 and the category is dropped; Minecraft makes armor stands and
        // arrows 0.5 wide, wither skeletons 0.7, and puts skeletons under MONSTER.
        return Builder.of(factory, MobCategory.MISC).sized(0.6f, height).build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name)));
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private EntityFactory<T> factory;
        private EntityDimensions dimensions;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> sized(float width, float height) { dimensions = EntityDimensions.fixed(width, height); return this; }
        public EntityType<T> build(ResourceKey<?> key) { return new EntityType<>(this, key); }
    }
}
