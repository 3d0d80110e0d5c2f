package net.minecraft.client;

// Stand-in for Minecraft's client.
public class Minecraft {
    public LocalPlayer player;

    public interface Connection {
        void sendCommand(String command);
    }

    public static class LocalPlayer {
        public final Connection connection;

        public LocalPlayer(Connection connection) { this.connection = connection; }
    }
}
