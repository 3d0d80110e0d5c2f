package net.minecraft.world.entity.ai.attributes;

// Stand-in for Minecraft's attributes.
public enum Attributes { MAX_HEALTH }
