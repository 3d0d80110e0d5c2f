package com.mojang.brigadier.context;

// Stand-in for Brigadier's command context.
public record CommandContext<S>(S source) {
    public S getSource() { return source; }
}
