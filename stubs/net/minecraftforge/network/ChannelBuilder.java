// Stand-in for Forge.
package net.minecraftforge.network;

import net.minecraft.resources.ResourceLocation;

/**
 * Name and version settings are ignored, unlike Forge.
 */
public class ChannelBuilder {
    public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(); }
    public ChannelBuilder networkProtocolVersion(int version) { return this; }
    public ChannelBuilder clientAcceptedVersions(Channel.VersionTest test) { return this; }
    public ChannelBuilder serverAcceptedVersions(Channel.VersionTest test) { return this; }
    public SimpleChannel simpleChannel() { return new SimpleChannel(); }
}
