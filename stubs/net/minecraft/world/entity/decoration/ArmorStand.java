package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's armor stand.
public class ArmorStand extends Entity {
    private final AttributeInstance maxHealth = new AttributeInstance();

    public ArmorStand(EntityTypes type, Level level) {}
    public void setPermanentlyInvulnerable(boolean invulnerable) {}
    /**
     * Any attribute gives the one max-health instance here.
     */
    public AttributeInstance getAttribute(Attributes attribute) { return maxHealth; }
}
