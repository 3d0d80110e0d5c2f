package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

// Stand-in for Minecraft's hit on a block.
public record BlockHitResult(BlockPos pos) {
    public BlockPos getBlockPos() { return pos; }
}
