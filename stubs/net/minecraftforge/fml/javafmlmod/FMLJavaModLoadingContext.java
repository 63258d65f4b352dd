// Stand-in for Forge.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private BusGroup modBusGroup;
    public ForgeConfigSpec serverConfig;

    public FMLJavaModLoadingContext(BusGroup modBusGroup) { this.modBusGroup = modBusGroup; }
    public BusGroup getModBusGroup() { return modBusGroup; }
    /**
     * Only stores the spec, whereas Forge also loads the config file.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { if (type == ModConfig.Type.SERVER) serverConfig = spec; }
}
