package net.minecraft.world.entity.ai.attributes;

// Stand-in for Minecraft's attribute value on one entity.
public class AttributeInstance {
    private double baseValue;

    public void setBaseValue(double baseValue) { this.baseValue = baseValue; }
}
