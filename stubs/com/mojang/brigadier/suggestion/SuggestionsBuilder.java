// Replaces Brigadier.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private List<String> suggestions = new ArrayList<>();

    public SuggestionsBuilder suggest(String text) { suggestions.add(text); return this; }
    /**
     * Yields bare strings here, not Brigadier's Suggestions.
     */
    public CompletableFuture<List<String>> buildFuture() { return CompletableFuture.completedFuture(suggestions); }
}
