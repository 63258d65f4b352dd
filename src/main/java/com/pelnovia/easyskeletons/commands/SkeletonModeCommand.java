/*
 * Builds two operator-only Brigadier commands that change and save server config values.
 * /skeletonmode takes one word and matches it to a SkeletonOptions constant regardless of case.
 * /skeletondifficulty takes one word, parses it as an int and accepts 0 to 200. Each one sets the
 * value, saves the spec, reports back to the sender, and returns 1 on success or 0 on failure.
 */
package com.pelnovia.easyskeletons.commands;

import com.pelnovia.easyskeletons.config.EasySkeletonsConfig;
import com.pelnovia.easyskeletons.ui.SkeletonOptions;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Arrays;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class SkeletonModeCommand {

    public void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // /skeletonmode command
        dispatcher.register(Commands.literal("skeletonmode")
                .requires(source -> source.hasPermission(2)) // Requires OP level 2
                .then(Commands.argument("mode", StringArgumentType.word())
                        .suggests((ctx, builder) -> {
                            // The suggestions are the exact constant names, and typing them in
                            // another case still matches below.
                            for (SkeletonOptions option : SkeletonOptions.values()) {
                                builder.suggest(option.name());
                            }
                            return builder.buildFuture();
                        })
                        .executes(ctx -> {
                            String modeStr = StringArgumentType.getString(ctx, "mode");
                            try {
                                // Convert string to the corresponding SkeletonOption enum
                                SkeletonOptions newMode = Arrays.stream(SkeletonOptions.values())
                                        .filter(opt -> opt.name().equalsIgnoreCase(modeStr))
                                        .findFirst()
                                        .orElse(null);

                                if (newMode == null) {
                                    ctx.getSource().sendFailure(Component.literal("Invalid mode: " + modeStr));
                                    return 0;
                                }

                                // Update the config value
                                EasySkeletonsConfig.SKELETON_MODE.set(newMode);
                                // Saving right after set writes the new mode to the config file,
                                // so it outlasts a restart.
                                EasySkeletonsConfig.SERVER.save(); // Save the configuration

                                // The true flag also lets the confirmation reach other operators,
                                // not just the sender.
                                ctx.getSource().sendSuccess(() -> Component.literal("Skeleton mode set to " + newMode), true);
                                return 1;
                            } catch (IllegalArgumentException e) {
                                ctx.getSource().sendFailure(Component.literal("Invalid mode: " + modeStr));
                                return 0;
                            }
                        })));

        dispatcher.register(Commands.literal("skeletondifficulty")
                .requires(source -> source.hasPermission(2)) // Requires OP level 2
                .then(Commands.argument("difficulty", StringArgumentType.word())
                        .suggests((ctx, builder) -> {
                            // Only the config default is suggested; any other number in range is
                            // still accepted.
                            builder.suggest("100");
                            return builder.buildFuture();
                        })
                        .executes(ctx -> {
                            // word() accepts signs and dots, so "-5" reaches the range check and
                            // fails there, while "1.5" fails parseInt and ends in the
                            // NumberFormatException branch.
                            String difficultyStr = StringArgumentType.getString(ctx, "difficulty");
                            try {
                                int newDifficulty = Integer.parseInt(difficultyStr); // Parse the string as an integer
                                // These bounds match the defineInRange limits in the config, so
                                // set below never receives a value outside them.
                                if (newDifficulty < 0 || newDifficulty > 200) {
                                    ctx.getSource().sendFailure(Component.literal("Invalid difficulty: " + difficultyStr + "\nMust be a whole number between 0 and 200"));
                                    return 0;
                                }

                                // Update the config value
                                EasySkeletonsConfig.PERCENTAGE.set(newDifficulty);
                                EasySkeletonsConfig.SERVER.save(); // Save the configuration

                                ctx.getSource().sendSuccess(() -> Component.literal("Skeleton difficulty set to " + newDifficulty), true);
                                return 1;
                            } catch (NumberFormatException e) {
                                ctx.getSource().sendFailure(Component.literal("Invalid difficulty: " + difficultyStr + "\nMust be a number"));
                                return 0;
                            }
                        })));
    }
}
