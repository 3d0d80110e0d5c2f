package net.minecraft.world.item;

// Stand-in for Minecraft's item stack.
public record ItemStack(int count) {
    public static final ItemStack EMPTY = new ItemStack(0);

    public boolean isEmpty() { return count <= 0; }
}
