// Stand-in for the game: Forge's loader and a single-player Minecraft world, run by typed lines.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import software.bernie.geckolib.animatable.GeoEntity;

public class Main {
    private static final RegisterEvent registry = new RegisterEvent();
    private static final RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
    public static MinecraftServer server;
    public static CommandDispatcher<CommandSourceStack> dispatcher;
    private static Path configFile;
    private static FMLJavaModLoadingContext context;
    private static Map<EntityType<?>, EntityRenderer<?, ?>> renderers;

    /**
     * Reads lines from standard input and prints each result or error, whereas Minecraft's Main
     * parses launch options and starts the game client.
     */
    public static void main(String[] args) throws Exception {
        start(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.isBlank()) System.out.println(run(line.trim()));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
    }

    /**
     * Has no counterpart in Minecraft. Finds the mod id in mods.toml, builds the mod class and the
     * client subscribers, and posts the registry, common setup, client setup and key mapping
     * events in that order. It then opens a world, and later calls return at once.
     */
    public static synchronized void start(Path gameDir) throws Exception {
        if (server != null) return;
        URL modsToml = Main.class.getResource("/META-INF/mods.toml");
        String modId = new TomlParser().parse(new InputStreamReader(modsToml.openStream())).<List<Config>>get("mods").get(0).get("modId");
        configFile = gameDir.resolve("serverconfig/" + modId + "-server.toml");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        BusGroup modBus = new BusGroup();
        context = new FMLJavaModLoadingContext(modBus);
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                var type = Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                var subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
                if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        var commonSetup = new FMLCommonSetupEvent();
        for (Object event : List.of(registry, commonSetup, new FMLClientSetupEvent(), keys)) {
            modBus.post(event);
            if (event == commonSetup) commonSetup.work.forEach(Runnable::run);
        }
        renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        newWorld();
    }

    /**
     * Also has no counterpart in Minecraft. Each call makes a new server and client level, reloads
     * the server config, registers commands on a new dispatcher, and leaves no screen open.
     */
    public static void newWorld() throws IOException {
        server = new MinecraftServer();
        if (context.serverConfig != null) context.serverConfig.load(configFile);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher = new CommandDispatcher<>()));
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.level = server.level.mirror = new Level(null);
        server.player.setPos(new Vec3(0, 64, 0));
        server.level.addFreshEntity(server.player);
        minecraft.player = (Player) minecraft.level.getEntity(server.player.getId());
        minecraft.singleplayerServer = server;
        minecraft.setScreen(null);
    }

    /**
     * Lines other than summon, block, use, tick, key, slider, mode, done and list go to the
     * dispatcher at permission level 4 and return only its output.
     */
    public static String run(String line) throws Exception {
        String[] words = line.split(" +");
        Minecraft minecraft = Minecraft.getInstance();
        StringBuilder out = new StringBuilder();
        switch (words[0]) {
            case "summon" -> {
                Entity entity = ((EntityType<?>) EntityType.class.getField(words[1].toUpperCase()).get(null)).create(server.level);
                entity.setPos(new Vec3(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                if (entity instanceof Mob mob) MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(mob));
                return server.level.addFreshEntity(entity) ? "summoned " + describe(entity) : words[1] + " did not spawn";
            }
            case "block" -> server.level.setSolid(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            case "use" -> {
                Item item = creativeTabs().get(0).getDisplayItems().get(0).getItem();
                out.append(item).append(": ").append(item.use(server.level, server.player, InteractionHand.MAIN_HAND)).append("; ");
            }
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    server.tick();
                    clientTick();
                }
            }
            case "key" -> {
                keys.keyMappings.stream().filter(k -> k.getKey().value() == Character.toUpperCase(words[1].charAt(0))).forEach(k -> k.setDown(true));
                clientTick();
                keys.keyMappings.forEach(k -> k.setDown(false));
            }
            case "slider", "mode", "done" -> {
                for (AbstractWidget widget : List.copyOf(minecraft.screen.children())) {
                    if (words[0].equals("slider") && widget instanceof AbstractSliderButton slider) slider.setValue(Double.parseDouble(words[1]));
                    else if (words[0].equals("mode") && widget instanceof CycleButton<?> || widget.getMessage().getString().equals("Done") && words[0].equals("done")) widget.onClick(0, 0);
                }
            }
            case "list" -> {
                out.append(Files.readString(configFile));
                server.level.getAllEntities().forEach(e -> out.append("entity ").append(describe(e)).append('\n'));
                for (CreativeModeTab tab : creativeTabs()) {
                    out.append("tab ").append(tab.getDisplayName().getString()).append(" icon ").append(tab.getIconItem().getItem()).append(" items");
                    tab.getDisplayItems().forEach(stack -> out.append(' ').append(stack.getItem()));
                    out.append('\n');
                }
            }
            default -> {
                try {
                    dispatcher.execute(line.replaceFirst("^/", ""), new CommandSourceStack(4, out::append));
                } catch (CommandSyntaxException e) {
                    out.append(e.getMessage());
                }
                return out.toString();
            }
        }
        out.append(words[0]).append(" done; screen ").append(minecraft.screen == null ? "none" : minecraft.screen.getTitle().getString());
        if (minecraft.screen != null) minecraft.screen.children().forEach(w -> out.append(" [").append(w.getMessage().getString()).append(']'));
        return out.toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void clientTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent.Post());
        Minecraft.getInstance().level.tick();
        for (Entity entity : Minecraft.getInstance().level.getAllEntities()) {
            EntityRenderer renderer = renderers.get(entity.getType());
            if (renderer == null) continue;
            EntityRenderState state = renderer.createRenderState();
            renderer.extractRenderState(entity, state, 1.0f);
            renderer.render(state, new PoseStack(), null, 0xF000F0);
        }
    }

    private static List<CreativeModeTab> creativeTabs() {
        return registry.entries.values().stream().filter(CreativeModeTab.class::isInstance).map(CreativeModeTab.class::cast).toList();
    }

    private static String describe(Entity entity) {
        StringBuilder text = new StringBuilder(entity.getType() + " " + entity.getId() + " at " + entity.position());
        if (entity instanceof Mob mob) mob.goalSelector.getAvailableGoals().forEach(g -> text.append(" goal ").append(g.getPriority()).append(':').append(g.getGoal().getClass().getSimpleName()));
        if (entity instanceof AbstractArrow arrow) text.append(" damage ").append(arrow.getBaseDamage());
        if (Minecraft.getInstance().level.getEntity(entity.getId()) instanceof GeoEntity copy) {
            copy.getAnimatableInstanceCache().getAnimationControllers().values().forEach(c -> text.append(" animation ").append(c.getTriggeredAnimation()));
        }
        return text.toString();
    }
}
