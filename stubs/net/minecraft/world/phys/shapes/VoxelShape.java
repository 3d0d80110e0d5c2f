package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

// Stand-in for Minecraft's collision shape, known by its top.
public record VoxelShape(double top) {
    public boolean isEmpty() { return top <= 0; }
    public double max(Direction.Axis axis) { return top; }
}
