// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceKey<?> registry, ResourceLocation location) {
    /**
     * Makes a new key on every call, unlike Minecraft, which interns keys so equal keys are one
     * object.
     */
    public static <T> ResourceKey<T> create(ResourceKey<?> registry, ResourceLocation location) { return new ResourceKey<>(registry, location); }
}
