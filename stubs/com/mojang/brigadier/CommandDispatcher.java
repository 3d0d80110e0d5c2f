package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

// Stand-in for Brigadier's dispatcher.
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.split(" ")) {
            node = node.children.get(word);
            // Unknown words throw IllegalArgumentException here; Brigadier throws
            // CommandSyntaxException.
            if (node == null) throw new IllegalArgumentException("Unknown command: " + input);
        }
        return node.command.run(new CommandContext<>(source));
    }
}
