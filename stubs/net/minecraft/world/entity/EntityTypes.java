package net.minecraft.world.entity;

// Stand-in for Minecraft's entity types.
public enum EntityTypes { ARMOR_STAND }
