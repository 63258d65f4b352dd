/*
 * Handles use of the item. On the server, each use spawns a new turret. Both sides report success,
 * and the held stack is left untouched.
 */
package com.pelnovia.easyskeletons.item;

import com.pelnovia.easyskeletons.entity.ModEntities;
import com.pelnovia.easyskeletons.entity.custom.AnimatedArrowEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Summons the turret at the player's eyes, owned by the player.
 */
public class SkeletonKillerItem extends Item {
    public SkeletonKillerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Only the server creates the entity, so the client never adds a copy of its own.
        if (!level.isClientSide()) {
            AnimatedArrowEntity turret = new AnimatedArrowEntity(ModEntities.ANIMATED_ARROW_ENTITY.get(), level, player);
            turret.setPos(player.getEyePosition());
            level.addFreshEntity(turret);
        }
        // Returned on client and server alike, so every use counts as handled whether or not a
        // turret was spawned.
        return InteractionResult.SUCCESS;
    }
}
