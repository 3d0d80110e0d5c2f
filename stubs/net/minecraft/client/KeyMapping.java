package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

// Stand-in for Minecraft's key binding.
public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final int code;
    private int clicks;

    /**
     * Name and category are dropped here; Minecraft keeps both.
     */
    public KeyMapping(String name, int code, Category category) { this.code = code; }

    public static void click(int code) {
        for (KeyMapping key : ALL) if (key.code == code) key.clicks++;
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
