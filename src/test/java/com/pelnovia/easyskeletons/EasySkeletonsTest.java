/*
 * End-to-end tests that drive the mod through the scripted game in Main. Each test starts from a
 * fresh world set to Adjustable mode and difficulty 100, sends typed lines through run, and checks
 * either the printed text or live entities. Main.start loads the mod only once per JVM, while
 * newWorld resets the server, config and commands before every test. The helpers count regex
 * matches in printed output and fetch the first entity of a given class from the server level.
 */
package com.pelnovia.easyskeletons;

import static org.junit.jupiter.api.Assertions.*;

import com.pelnovia.easyskeletons.entity.custom.AnimatedArrowEntity;
import com.pelnovia.easyskeletons.network.*;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import org.junit.jupiter.api.*;

class EasySkeletonsTest {
    /**
     * Level 2 gives operator rights; the mode test builds a level-1 source to show that the
     * command is refused below that level.
     */
    private static final CommandSourceStack OPERATOR = new CommandSourceStack(2, message -> {});

    @BeforeEach
    void newWorld() throws Exception {
        Main.start(Path.of("target/game"));
        Main.newWorld();
        run("/skeletonmode adjustable", "/skeletondifficulty 100");
    }

    /**
     * Runs the lines in order and returns only the last line's output. Any exception is rethrown
     * unchecked, so the tests need no throws clause.
     */
    private static String run(String... lines) {
        String out = "";
        try {
            for (String line : lines) out = Main.run(line);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /**
     * With limit -1, trailing empty pieces are kept, so pieces minus one equals the number of
     * matches even when a match ends the text: "a,b," split on "," gives three pieces, so the
     * count is 2.
     */
    private static int count(String text, String regex) {
        return text.split(regex, -1).length - 1;
    }

    private static <T extends Entity> T first(Class<T> type) {
        // Optional.get throws NoSuchElementException when no entity of that class exists.
        return Main.server.level.getAllEntities().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    @Test
    void loadingCreatesTheConfigAndRegistersTheCommands() {
        assertTrue(run("list").contains("skeletonHeadRadius"));
        assertEquals(List.of("skeletonmode", "skeletondifficulty"), Main.dispatcher.getCompletionSuggestions("skeleton", OPERATOR));
    }

    @Test
    void skeletonModeTakesAnyCaseOfTheFourNamesAndIsSaved() {
        // The mode argument's suggestions come back whole, not narrowed by the typed h.
        assertEquals(List.of("Off", "Harmless", "Vanilla", "Adjustable"), Main.dispatcher.getCompletionSuggestions("skeletonmode h", OPERATOR));
        assertEquals("Invalid mode: hard", run("/skeletonmode hard"));
        assertThrows(Exception.class, () -> Main.dispatcher.execute("skeletonmode off", new CommandSourceStack(1, message -> {})));
        assertTrue(run("list").contains("skeletonMode = \"Adjustable\""));
        assertEquals("Skeleton mode set to Harmless", run("/skeletonmode hARMLESS"));
        // Exactly one match shows that the value in the saved config was rewritten, not added a
        // second time.
        assertEquals(1, count(run("list"), "skeletonMode = \"Harmless\""));
    }

    @Test
    void skeletonDifficultyTakesWholeNumbersUpTo200AndIsSaved() {
        // 201 is one past the upper bound and 1.5 is not a whole number; neither changes the
        // stored 100.
        assertTrue(run("/skeletondifficulty 201").endsWith("between 0 and 200"));
        assertTrue(run("/skeletondifficulty 1.5").endsWith("Must be a number"));
        assertTrue(run("list").contains("skeletonDifficulty = 100"));
        assertEquals("Skeleton difficulty set to 200", run("/skeletondifficulty 200"));
        assertEquals(1, count(run("list"), "skeletonDifficulty = 200"));
    }

    @Test
    void offStopsSkeletonSpawnsOnly() {
        for (String type : List.of("skeleton", "stray", "wither_skeleton")) assertEquals(type + " did not spawn", run("/skeletonmode off", "summon " + type + " 3 64 0"));
        assertTrue(run("summon armor_stand 3 64 0").startsWith("summoned"));
        assertTrue(run("/skeletonmode harmless", "summon skeleton 3 64 0").startsWith("summoned"));
    }

    @Test
    void modesSwitchTheGoalsOfSkeletonsInTheWorld() {
        run("/skeletonmode vanilla", "summon stray 3 64 0", "summon wither_skeleton 3 64 3");
        AbstractSkeleton stray = first(AbstractSkeleton.class);
        // Keeps the stray's first goal under Vanilla, so the test can later check that the same
        // object returns at priority 4.
        Object bow = stray.goalSelector.getAvailableGoals().iterator().next().getGoal();
        // A repeated join event must not add goals twice. The exact counts below would fail if a
        // duplicate goal appeared.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(stray, Main.server.level));
        String adjustable = run("/skeletonmode adjustable", "tick 1", "list");
        // The stray's line ends right after its bow goal, and the wither skeleton's line ends
        // after LookForOptionChange, because it gets no bow goal.
        assertEquals(1, count(adjustable, "goal 1:LookForOptionChange goal 4:EasyRangedBowAttackGoal\n"));
        assertEquals(1, count(adjustable, "goal 1:LookForOptionChange\n"));
        assertEquals(2, count(run("/skeletonmode harmless", "tick 1", "list"), "goal 1:LookForOptionChange\n"));
        run("/skeletonmode vanilla", "tick 1");
        assertTrue(stray.goalSelector.getAvailableGoals().stream().anyMatch(g -> g.getGoal() == bow && g.getPriority() == 4));
        // The wither skeleton gets a melee goal at priority 4 back, while the stray gets its
        // original bow goal.
        assertEquals(1, count(run("list"), "goal 1:LookForOptionChange goal 4:MeleeAttackGoal\n"));
        // Off also removes skeletons already in the world, not only new spawns.
        assertEquals(0, count(run("/skeletonmode off", "tick 1", "list"), "minecraft:stray|minecraft:wither"));
    }

    @Test
    void adjustableSkeletonWalksIntoRangeAndShootsAtTheConfiguredPower() {
        // The skeleton, summoned at x 10, has stopped at x 5.00 within 40 ticks. By then one arrow
        // with damage 3.0 exists, and 60 more ticks add a second.
        assertTrue(run("/skeletondifficulty 150", "summon skeleton 10 64 0", "tick 40", "list").contains("(5.00, 64.00, 0.00) goal"));
        assertEquals(1, count(run("list"), "damage 3.0"));
        assertEquals(2, count(run("tick 60", "list"), "damage 3.0"));
    }

    @Test
    void settingsScreenChangesAndSavesTheConfigAndGoesBackInSingleplayerOnly() {
        assertEquals("key done; screen My Mod Settings [Percentage: 100%] [Mode: Adjustable] [Done]", run("key p"));
        // A slider value of 0.75 gives difficulty 150, so the slider spans 0 to 200. One click
        // cycles the mode from Adjustable to Off, wrapping past the end of the list.
        assertEquals(2, count(run("slider 0.75", "mode", "list"), "Difficulty = 150|Mode = \"Off\""));
        assertEquals("done done; screen none", run("done"));
        // With no singleplayer server, the key leaves the Game Menu in place. With one, the
        // settings screen opens over the menu, and Done returns to it.
        Minecraft.getInstance().setScreen(new Screen(Component.literal("Game Menu")) {});
        Minecraft.getInstance().singleplayerServer = null;
        assertTrue(run("key p").endsWith("screen Game Menu"));
        Minecraft.getInstance().singleplayerServer = Main.server;
        assertTrue(run("key p", "done").endsWith("screen Game Menu"));
    }

    @Test
    void creativeTabHoldsTheSkeletonKillerWhichSummonsOneTurretAtThePlayersEyes() {
        assertTrue(run("list").contains("tab Easy Skeletons icon easyskeletons:skeleton_killer items easyskeletons:skeleton_killer\n"));
        // The player stands at y 64, so the turret appears 1.53 higher, at the player's eye
        // position.
        assertEquals(1, count(run("use", "list"), "at \\(0.00, 65.53, 0.00\\)"));
        assertSame(Main.server.player, first(AnimatedArrowEntity.class).getOwner());
    }

    @Test
    void turretShootsAfterItsAnimationThenLeaves() {
        // In Harmless mode the skeleton has no attack goal, so the turret is the only shooter, and
        // its shoot animation starts as soon as it is used.
        assertTrue(run("/skeletonmode harmless", "summon skeleton 6 64 0", "use", "list").contains("animation shoot\n"));
        // No 20-damage arrow exists after 119 ticks, but one does by 159, so the shot comes after
        // the animation.
        assertEquals(0, count(run("tick 119", "list"), "damage 20.0"));
        assertNotEquals(0, count(run("tick 40", "list"), "damage 20.0"));
        AbstractArrow arrow = first(AbstractArrow.class);
        assertTrue(arrow.isNoGravity() && arrow.pickup == AbstractArrow.Pickup.DISALLOWED && arrow.getOwner() == Main.server.player);
        // The turret has despawned 300 ticks later.
        assertEquals(0, count(run("tick 300", "list"), "animated_arrow_entity"));
    }

    @Test
    void turretSkipsItsOwnerArmorStandsAndTargetsBehindBlocks() {
        run("/skeletonmode harmless", "summon armor_stand 3 64 0", "summon skeleton 0 64 6", "block 0 65 3", "use");
        // With its owner, the armor stand and the blocked skeleton all passed over, the turret
        // never fires a 20-damage arrow.
        assertTrue(run("tick 219", "list").contains("animation shoot_done\n"));
        assertEquals(1, count(run("tick 120", "list"), "animated_arrow_entity"));
        // The turret is still present after 339 ticks in total and gone after 340.
        assertEquals(0, count(run("tick 1", "list"), "animated_arrow_entity|damage 20.0"));
    }

    @Test
    void turretFiresFromTheArrowBoneAndIgnoresBadPackets() {
        run("use");
        AnimatedArrowEntity turret = first(AnimatedArrowEntity.class);
        // A NaN coordinate, and an id that does not belong to a turret, are both ignored, so
        // offset.y stays 0.
        PacketHandler.sendToServer(new ShootArrowPacket(turret.getId(), 1, Double.NaN, 1));
        PacketHandler.sendToServer(new ShootArrowPacket(Main.server.player.getId(), 1, 2, 3));
        assertEquals(0, turret.offset.y);
        run("tick 2");
        // Two ticks let the client render send the bone position: eye height 65.53 plus 4/16 of a
        // block.
        assertEquals(65.53 + 4 / 16.0, turret.offset.y, 0.01);
        turret.setOwner(null);
        // Once the turret has no owner, further packets no longer move its offset.
        PacketHandler.sendToServer(new ShootArrowPacket(turret.getId(), 1, 2, 3));
        assertEquals(65.53 + 4 / 16.0, turret.offset.y, 0.01);
    }
}
