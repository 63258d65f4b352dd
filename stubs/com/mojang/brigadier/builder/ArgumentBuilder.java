// Replaces Brigadier.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.*;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

/**
 * One class here serves both literals (type null) and word arguments, which Brigadier splits into
 * LiteralArgumentBuilder and RequiredArgumentBuilder.
 */
public class ArgumentBuilder<S> {
    public final String name;
    public final StringArgumentType type;
    public final List<ArgumentBuilder<S>> children = new ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public ToIntFunction<CommandContext<S>> command;
    public BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<List<String>>> suggestions;

    public ArgumentBuilder(String name, StringArgumentType type) { this.name = name; this.type = type; }
    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }

    public ArgumentBuilder<S> suggests(BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<List<String>>> suggestions) {
        this.suggestions = suggestions;
        return this;
    }
}
