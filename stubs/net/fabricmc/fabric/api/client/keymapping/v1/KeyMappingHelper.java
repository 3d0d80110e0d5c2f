package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

// Stand-in for Fabric API's key registration.
public class KeyMappingHelper {
    public static KeyMapping registerKeyMapping(KeyMapping key) {
        KeyMapping.ALL.add(key);
        return key;
    }
}
