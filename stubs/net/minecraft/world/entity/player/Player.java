package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

// Stand-in for Minecraft's player.
public class Player extends Entity {
    public ItemStack mainHand = ItemStack.EMPTY;

    public ItemStack getItemInHand(InteractionHand hand) {
        // The off hand is always empty here.
        return hand == InteractionHand.MAIN_HAND ? mainHand : ItemStack.EMPTY;
    }
}
