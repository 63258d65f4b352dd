// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public class Registries {
    public static final ResourceKey<?> ITEM = key("item"), ENTITY_TYPE = key("entity_type"), CREATIVE_MODE_TAB = key("creative_mode_tab");

    /**
     * Gives a null parent registry, unlike Minecraft's root registry key.
     */
    private static ResourceKey<?> key(String name) { return ResourceKey.create(null, ResourceLocation.withDefaultNamespace(name)); }
}
