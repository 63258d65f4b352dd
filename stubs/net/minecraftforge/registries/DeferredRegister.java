// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

public class DeferredRegister<T> {
    private String modid;
    private List<RegistryObject<? extends T>> objects = new ArrayList<>();

    private DeferredRegister(String modid) { this.modid = modid; }
    /**
     * The registry key is ignored, so entries of every type go into one RegisterEvent map.
     */
    public static <T> DeferredRegister<T> create(ResourceKey<?> registry, String modid) { return new DeferredRegister<>(modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        RegistryObject<I> object = new RegistryObject<>(ResourceLocation.fromNamespaceAndPath(modid, name), factory);
        objects.add(object);
        return object;
    }

    public void register(BusGroup bus) { bus.register(this); }

    @SubscribeEvent
    public void onRegister(RegisterEvent event) { objects.forEach(object -> event.entries.put(object.id, object.create())); }
}
