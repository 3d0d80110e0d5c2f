package net.minecraft.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

// Stand-in for Minecraft's command helpers.
public class Commands {
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    /**
     * Minecraft also has ALL and INTEGRATED.
     */
    public enum CommandSelection { DEDICATED }
}
