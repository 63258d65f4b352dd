// Stand-in for Minecraft.
package net.minecraft.world.phys;

public class HitResult {
    public enum Type { MISS, BLOCK }
    private Type type;

    public HitResult(Type type) { this.type = type; }
    public Type getType() { return type; }
}
