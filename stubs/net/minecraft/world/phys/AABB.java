// Stand-in for Minecraft.
package net.minecraft.world.phys;

/**
 * Keeps the corners as given, unlike Minecraft, which orders each min and max pair, so a box built
 * from reversed corners contains no point here.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public boolean contains(Vec3 v) { return v.x >= minX && v.x < maxX && v.y >= minY && v.y < maxY && v.z >= minZ && v.z < maxZ; }
}
