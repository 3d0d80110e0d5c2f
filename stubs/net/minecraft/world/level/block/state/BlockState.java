package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.shapes.VoxelShape;

// Stand-in for Minecraft's block state.
public record BlockState(Block block, Map<Property<?>, Object> values) {
    public static final BlockState AIR = new BlockState(new Block(), Map.of());

    public Block getBlock() { return block; }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) { return (T) values.get(property); }

    // Air has no shape, a bottom slab is half a block high, any other block a whole one.
    public VoxelShape getCollisionShape(Level level, BlockPos pos) {
        return new VoxelShape(this == AIR ? 0 : values.get(SlabBlock.TYPE) == SlabType.BOTTOM ? 0.5 : 1);
    }
}
