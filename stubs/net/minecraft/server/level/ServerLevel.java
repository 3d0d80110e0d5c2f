package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's server world.
public class ServerLevel extends Level {
    public final List<Entity> entities = new ArrayList<>();

    public ServerLevel() { super(false); }
    /**
     * Returns nothing here; Minecraft's returns a boolean.
     */
    public void addFreshEntity(Entity entity) { entities.add(entity); }
}
