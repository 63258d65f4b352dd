// Replaces Brigadier.
package com.mojang.brigadier.context;

import java.util.*;

public class CommandContext<S> {
    private S source;
    private Map<String, Object> arguments = new HashMap<>();

    public CommandContext(S source) { this.source = source; }
    public S getSource() { return source; }
    public void putArgument(String name, Object value) { arguments.put(name, value); }
    /**
     * A missing name gives null here; Brigadier throws.
     */
    public <V> V getArgument(String name, Class<V> type) { return type.cast(arguments.get(name)); }
}
