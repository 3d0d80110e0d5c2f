package net.minecraft.world.level.block.state.properties;

// Stand-in for Minecraft's shared block state properties.
public class BlockStateProperties {
    public static final Property<Half> HALF = new Property<>();
}
