package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

// Stand-in for Minecraft's server player, which keeps its messages.
public class ServerPlayer extends Player {
    public final List<String> chat = new ArrayList<>();
    public final List<String> overlay = new ArrayList<>();
    private final ServerLevel level;

    public ServerPlayer(ServerLevel level) { this.level = level; }
    public ServerLevel level() { return level; }

    /**
     * Text is only stored in these lists here, never sent.
     */
    public void sendSystemMessage(Component message, boolean overlay) {
        (overlay ? this.overlay : chat).add(message.text());
    }

    public void sendOverlayMessage(Component message) { sendSystemMessage(message, true); }
}
