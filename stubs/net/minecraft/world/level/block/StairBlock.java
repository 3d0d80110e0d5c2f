package net.minecraft.world.level.block;

// Stand-in for Minecraft's stairs.
public class StairBlock extends Block {
}
