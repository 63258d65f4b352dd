/*
 * Entry point of the mod: the constructor registers the server config, the item, creative tab and
 * entity registers, and this instance's event methods on both the game bus and the mod bus group.
 * Common setup queues packet registration. The spawn hook removes any skeleton whose spawn is
 * being finalized while the configured mode is Off. The join hook gives each server-side skeleton
 * still in the world one LookForOptionChange goal, and starts the shoot animation on arrows.
 * Static nested classes bind the arrow renderer on the client, register the commands on the game
 * bus, and leave a dedicated-server hook empty.
 */
package com.pelnovia.easyskeletons;

import com.pelnovia.easyskeletons.commands.SkeletonModeCommand;
import com.pelnovia.easyskeletons.config.EasySkeletonsConfig;
import com.pelnovia.easyskeletons.entity.ModEntities;
import com.pelnovia.easyskeletons.entity.client.AnimatedArrowRenderer;
import com.pelnovia.easyskeletons.entity.custom.AnimatedArrowEntity;
import com.pelnovia.easyskeletons.item.ModCreativeTab;
import com.pelnovia.easyskeletons.item.ModItems;
import com.pelnovia.easyskeletons.mobs.ai.LookForOptionChange;
import com.pelnovia.easyskeletons.network.PacketHandler;
import com.pelnovia.easyskeletons.ui.SkeletonOptions;
import com.mojang.logging.LogUtils;

import java.lang.invoke.MethodHandles;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("easyskeletons")
public class EasySkeletons
{
    // Define mod id in a common place for everything to reference
    public static final String MODID = "easyskeletons";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();
    public EasySkeletons(FMLJavaModLoadingContext context) {
        // The field must be set before the register calls below, because each of them hands its
        // entries to this bus group.
        bus = context.getModBusGroup();
        // The SKELETON_MODE and PERCENTAGE values read elsewhere come from this SERVER-type spec.
        context.registerConfig(ModConfig.Type.SERVER, EasySkeletonsConfig.SERVER);
        // Hooks this instance's @SubscribeEvent methods to the game event bus. The last line also
        // hooks them to the mod bus, and each method gets only the events its own bus posts.
        MinecraftForge.EVENT_BUS.register(this);

        ModItems.ITEMS.register(bus);

        ModCreativeTab.CREATIVE_MODE_TABS.register(bus);

        ModEntities.ENTITIES.register(bus);

        bus.register(MethodHandles.lookup(), this);
    }
    BusGroup bus;

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the packet registration to the main thread instead of running it on
        // the parallel setup thread.
        event.enqueueWork(PacketHandler::register);
    }

    @SubscribeEvent
    public void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (event.getEntity() instanceof AbstractSkeleton skeleton) {
            // Every mode other than Off keeps the skeleton.
            boolean skeletonsEnabled = EasySkeletonsConfig.SKELETON_MODE.get() != SkeletonOptions.Off;

            if (!skeletonsEnabled) {
                skeleton.discard(); // Prevent skeleton from spawning if mode is off
            }
        }
    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinLevelEvent event) {
        // Only the server copy of a skeleton gets the goal, since the client does not run mob
        // goals.
        if (!event.getLevel().isClientSide() && event.getEntity() instanceof AbstractSkeleton skeleton) {
            if (!skeleton.isRemoved()) {
                boolean hasLookForOptionChange = false;
                // The scan keeps a skeleton from holding two of these goals if the join event
                // reaches it again.
                for (WrappedGoal wrappedGoal : skeleton.goalSelector.getAvailableGoals()) {
                    if (wrappedGoal.getGoal() instanceof LookForOptionChange) {
                        hasLookForOptionChange = true;
                        break;
                    }
                }
                if (!hasLookForOptionChange) {
                    LookForOptionChange goal = new LookForOptionChange(skeleton);
                    skeleton.goalSelector.addGoal(1, goal);
                    // init is called only once the goal is already in the skeleton's selector at
                    // priority 1.
                    goal.init();
                }
            }
        }
        // Unlike the skeleton branch, this runs on both sides, and the two names must match a
        // controller and animation the arrow defines.
        if(event.getEntity() instanceof AnimatedArrowEntity arrow) {
            arrow.triggerAnim("controller", "shoot");
        }
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class with @SubscribeEvent annotation
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            // The entity type must already be registered by the time client setup runs, or get()
            // would fail.
            EntityRenderers.register(ModEntities.ANIMATED_ARROW_ENTITY.get(), AnimatedArrowRenderer::new);
        }
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ModEventHandler {
        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            // RegisterCommandsEvent is posted on the game bus, which is why this class uses
            // Bus.FORGE rather than the mod bus.
            new SkeletonModeCommand().register(event.getDispatcher());
        }
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.DEDICATED_SERVER)
    public static class ServerModEvents
    {
        @SubscribeEvent
        public static void onServerSetup(FMLDedicatedServerSetupEvent event)
        {
            // Server-specific setup, if needed
        }
    }
}
