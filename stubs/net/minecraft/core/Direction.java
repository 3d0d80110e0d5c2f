package net.minecraft.core;

// Stand-in for Minecraft's directions.
public class Direction {
    public enum Axis { Y }
}
