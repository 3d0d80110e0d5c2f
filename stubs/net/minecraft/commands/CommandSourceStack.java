package net.minecraft.commands;

import net.minecraft.server.level.ServerPlayer;

// Stand-in for Minecraft's command source.
public record CommandSourceStack(ServerPlayer player) {
    public ServerPlayer getPlayer() { return player; }
}
