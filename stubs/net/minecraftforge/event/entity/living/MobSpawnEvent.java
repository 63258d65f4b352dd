// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;

public class MobSpawnEvent {
    private Mob entity;

    MobSpawnEvent(Mob entity) { this.entity = entity; }
    public Mob getEntity() { return entity; }

    public static class FinalizeSpawn extends MobSpawnEvent {
        public FinalizeSpawn(Mob entity) { super(entity); }
    }
}
