package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;

// Stand-in for Minecraft's slab.
public class SlabBlock extends Block {
    public static final Property<SlabType> TYPE = new Property<>();
}
