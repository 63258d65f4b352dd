// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private int permissionLevel;
    private Consumer<String> output;

    public CommandSourceStack(int permissionLevel, Consumer<String> output) { this.permissionLevel = permissionLevel; this.output = output; }
    public boolean hasPermission(int level) { return permissionLevel >= level; }
    /**
     * allowLogging is ignored here; Minecraft uses it to broadcast to operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { output.accept(message.get().getString()); }
    public void sendFailure(Component message) { output.accept(message.getString()); }
}
