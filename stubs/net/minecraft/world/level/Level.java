// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    private MinecraftServer server;
    private Map<Integer, Entity> entities = new LinkedHashMap<>();
    private Set<List<Integer>> solidBlocks = new HashSet<>();
    /**
     * Each entity added here is recreated in this level with the same id and position, and
     * discarded there when removed here; Minecraft's Level has no such field.
     */
    public Level mirror;

    public Level(MinecraftServer server) { this.server = server; }
    public boolean isClientSide() { return server == null; }
    public MinecraftServer getServer() { return server; }
    public Entity getEntity(int id) { return entities.get(id); }
    public List<Entity> getAllEntities() { return List.copyOf(entities.values()); }
    public void setSolid(int x, int y, int z) { solidBlocks.add(List.of(x, y, z)); }
    public void tick() { getAllEntities().stream().filter(Entity::isAlive).forEach(Entity::tick); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.values().stream().filter(e -> type.isInstance(e) && box.contains(e.position())).map(type::cast).toList();
    }

    public Player getNearestPlayer(Entity from, double distance) {
        return entities.values().stream().filter(e -> e instanceof Player && from.distanceToSqr(e) <= distance * distance).map(Player.class::cast)
                .min(Comparator.comparingDouble(from::distanceToSqr)).orElse(null);
    }

    public HitResult clip(ClipContext context) {
        Vec3 path = context.to.subtract(context.from);
        // Samples points 0.1 blocks apart rather than stepping through each block the segment
        // crosses, as Minecraft does.
        for (double t = 0; t <= 1; t += 0.1 / Math.max(path.length(), 0.1)) {
            Vec3 p = context.from.add(path.scale(t));
            if (solidBlocks.contains(List.of((int) Math.floor(p.x), (int) Math.floor(p.y), (int) Math.floor(p.z)))) return new HitResult(HitResult.Type.BLOCK);
        }
        return new HitResult(HitResult.Type.MISS);
    }

    public boolean addFreshEntity(Entity entity) {
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        if (entity.isRemoved()) return false;
        entities.put(entity.getId(), entity);
        if (mirror == null) return true;
        Entity copy = entity.getType().create(mirror);
        copy.setId(entity.getId());
        copy.setPos(entity.position());
        return mirror.addFreshEntity(copy);
    }

    public void removeEntity(Entity entity) {
        Entity copy = mirror == null ? null : mirror.getEntity(entity.getId());
        if (entities.remove(entity.getId(), entity) && copy != null) copy.discard();
    }
}
