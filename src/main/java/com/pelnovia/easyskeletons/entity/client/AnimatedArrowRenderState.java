/*
 * Render state for the animated arrow: it holds the entity and a map of GeckoLib data keyed by
 * DataTicket. The map is a reference map, so lookups compare tickets by identity, not equals().
 */
package com.pelnovia.easyskeletons.entity.client;

import com.pelnovia.easyskeletons.entity.custom.AnimatedArrowEntity;

import it.unimi.dsi.fastutil.objects.Reference2ObjectOpenHashMap;

import java.util.Map;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class AnimatedArrowRenderState extends EntityRenderState implements GeoRenderState {
    public AnimatedArrowEntity entity;
    private final Map<DataTicket<?>, Object> geckolibData = new Reference2ObjectOpenHashMap<>();

    public <D> void addGeckolibData(DataTicket<D> dataTicket, @Nullable D data) {
        this.geckolibData.put(dataTicket, data);
    }

    public boolean hasGeckolibData(DataTicket<?> dataTicket) {
        return this.geckolibData.containsKey(dataTicket);
    }

    @Nullable
    public <D> D getGeckolibData(DataTicket<D> dataTicket) {
        Object data = this.geckolibData.get(dataTicket);
        // A ticket stored with a null value returns null, while a ticket that was never added
        // throws.
        if (data == null && !this.hasGeckolibData(dataTicket)) {
            throw new IllegalArgumentException("Attempted to retrieve data from GeoRenderState that does not exist. Check your code!");
        } else {
            // The unchecked cast relies on addGeckolibData storing each ticket with a value of
            // that ticket's own type.
            return (D) data;
        }
    }

    @Override
    public Map<DataTicket<?>, Object> getDataMap() {
        // This returns the live map rather than a copy, so writes through it change this state.
        return this.geckolibData;
    }
}
