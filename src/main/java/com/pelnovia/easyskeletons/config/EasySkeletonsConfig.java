/*
 * Builds one server config spec holding three values: an int difficulty from 0 to 200 (default
 * 100), an enum skeleton mode (default Adjustable), and a double search radius from 0 to 1000
 * (default 100).
 */
package com.pelnovia.easyskeletons.config;

import com.pelnovia.easyskeletons.ui.SkeletonOptions;

import net.minecraftforge.common.ForgeConfigSpec;

public class EasySkeletonsConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SERVER;

    public static final ForgeConfigSpec.IntValue PERCENTAGE = BUILDER
            .comment("Skeleton difficulty (0 - 200)")
            .defineInRange("skeletonDifficulty", 100, 0, 200);

    public static final ForgeConfigSpec.EnumValue<SkeletonOptions> SKELETON_MODE =
            BUILDER.comment("Which mode the skeletons are in.")
                    .defineEnum("skeletonMode", SkeletonOptions.Adjustable);

    public static final ForgeConfigSpec.DoubleValue SKELETON_HEAD_TURRET_RADIUS = BUILDER
            .comment("How far the Suspicious Floating Skeleton Head searches for a skeleton")
            .defineInRange("skeletonHeadRadius ", 100.0, 0.0, 1000.0);


    static {
        // Static initializers run in textual order, so build() sees all three defines above it. A
        // value defined after this block would not be part of SERVER.
        SERVER = BUILDER.build();
    }
}
