// Replaces Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.*;

public class CommandDispatcher<S> {
    private ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = root;
        for (String word : input.trim().split(" +")) if (node != null) node = child(node, word, context);
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.applyAsInt(context);
    }

    /**
     * Takes raw text and returns plain strings, unlike Brigadier's version, which works on parse
     * results.
     */
    public List<String> getCompletionSuggestions(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        String[] words = input.split(" ", -1);
        ArgumentBuilder<S> node = root;
        for (int i = 0; i < words.length - 1 && node != null; i++) node = child(node, words[i], context);
        List<String> suggestions = new ArrayList<>();
        for (ArgumentBuilder<S> child : node == null ? List.<ArgumentBuilder<S>>of() : node.children) {
            if (!child.requirement.test(source)) continue;
            if (child.type == null && child.name.startsWith(words[words.length - 1])) suggestions.add(child.name);
            if (child.suggestions != null) suggestions.addAll(child.suggestions.apply(context, new SuggestionsBuilder()).join());
        }
        return suggestions;
    }

    /**
     * The first matching child wins, and an argument accepts any word, so it can shadow a literal
     * added after it; Brigadier tries matching literals before arguments.
     */
    private ArgumentBuilder<S> child(ArgumentBuilder<S> node, String word, CommandContext<S> context) {
        for (ArgumentBuilder<S> child : node.children) {
            if (child.requirement.test(context.getSource()) && (child.type != null || child.name.equals(word))) {
                if (child.type != null) context.putArgument(child.name, word);
                return child;
            }
        }
        return null;
    }
}
