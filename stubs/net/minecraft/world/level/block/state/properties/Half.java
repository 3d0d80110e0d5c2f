package net.minecraft.world.level.block.state.properties;

// Stand-in for Minecraft's block halves.
public enum Half { TOP, BOTTOM }
