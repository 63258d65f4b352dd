// Stand-in for Minecraft.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) {
    public static EntityDimensions fixed(float width, float height) { return new EntityDimensions(width, height); }
}
