// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;

public class ForgeRegistries {
    public static final ResourceKey<?> ITEMS = Registries.ITEM, ENTITY_TYPES = Registries.ENTITY_TYPE;
}
