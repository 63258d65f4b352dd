// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class RegisterEvent {
    public final Map<ResourceLocation, Object> entries = new LinkedHashMap<>();
}
