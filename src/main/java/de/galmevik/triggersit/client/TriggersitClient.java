/*
 * Registers a toggle key in its own controls category and polls it after every client tick. Each
 * press sends the trigger sit command to the server, and no seating logic runs on the client.
 */
package de.galmevik.triggersit.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class TriggersitClient implements ClientModInitializer {

    private static KeyMapping sitKey;
    private static final KeyMapping.Category TRIGGERSIT_CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath("triggersit", "general")
    );

    @Override
    public void onInitializeClient() {
        // The key defaults to Enter (257) and only sends a command, so the server's command handler
        // performs every sit and stand.
        sitKey = KeyMappingHelper.registerKeyMapping(
                new KeyMapping(
                        "Toggle Sit",
                        257,
                        TRIGGERSIT_CATEGORY
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick returns each queued press once, so the loop sends one command per
            // press. Two presses within a tick therefore toggle twice.
            while (sitKey.consumeClick()) {
                // Presses made while there is no player or connection are still consumed, so they
                // are dropped instead of firing later.
                if (client.player != null && client.player.connection != null) {
                    // Server-seitigen Befehl ausführen
                    client.player.connection.sendCommand("trigger sit");
                }
            }
        });
    }
}
