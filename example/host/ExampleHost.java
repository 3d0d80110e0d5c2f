/*
 * Drives the mod the way the game would: the constructor reads the entrypoint list from
 * fabric.mod.json, creates each listed class and runs its initializer, then hands the command
 * dispatcher to every registered command callback. join, command, use and tick then feed players,
 * typed commands, block clicks and server ticks into the listener lists those initializers filled.
 * runExample builds a small world, plays a fixed script against it and prints one line per step,
 * with report showing whether a player sits and which overlay messages they got. The constructor
 * must finish before any other call, since until then no listener exists.
 */
package host;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import de.galmevik.triggersit.SitPayload;
import io.netty.buffer.Unpooled;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.BlockHitResult;

// Plays the game's part: starts the mod from fabric.mod.json and fires its events; one per run, as events are static.
public class ExampleHost {
    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft client = new Minecraft();
    public final FabricDataGenerator dataGenerator = new FabricDataGenerator();
    /**
     * Empty until the constructor's command callbacks register into it; command() runs every typed
     * command against it.
     */
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public ExampleHost() throws Exception {
        // The file is read from the classpath root; if it is missing, getResourceAsStream gives
        // null and construction fails before any mod code runs.
        var entrypoints = JsonParser.parseReader(new InputStreamReader(ExampleHost.class
                .getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        // Keys are visited in the order the JSON object holds them, and each class under a key is
        // created with its no-argument constructor. A class listed under main, client or
        // fabric-datagen must implement that key's interface or the cast throws; under any other
        // key the class is only constructed.
        for (String key : entrypoints.keySet()) {
            for (var name : entrypoints.getAsJsonArray(key)) {
                Object mod = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                if (key.equals("main")) ((ModInitializer) mod).onInitialize();
                if (key.equals("client")) ((ClientModInitializer) mod).onInitializeClient();
                if (key.equals("fabric-datagen")) ((DataGeneratorEntrypoint) mod).onInitializeDataGenerator(dataGenerator);
            }
        }
        // Runs after all initializers, because they are what add command callbacks; the build
        // context passed is null, so a callback must not rely on it.
        CommandRegistrationCallback.EVENT.listeners.forEach(
                callback -> callback.register(dispatcher, null, Commands.CommandSelection.DEDICATED));
    }

    /**
     * The player goes only into the server's player list, keyed by its UUID, so getPlayer with
     * that UUID finds it; it is never added to level.entities.
     */
    public ServerPlayer join(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, y, z);
        server.getPlayerList().players.put(player.getUUID(), player);
        return player;
    }

    /**
     * The command is written without a slash and split on single spaces, e.g. "trigger sit"; a
     * word that matches no registered node throws IllegalArgumentException.
     */
    public void command(ServerPlayer player, String command) {
        dispatcher.execute(command, new CommandSourceStack(player));
    }

    // The first handler that does not pass decides.
    public InteractionResult use(ServerPlayer player, Level level, InteractionHand hand, int x, int y, int z) {
        for (UseBlockCallback callback : UseBlockCallback.EVENT.listeners) {
            // The hit carries only the block position, with no face or hit point. With no
            // listeners the loop is skipped and PASS is returned.
            InteractionResult result = callback.interact(player, level, hand, new BlockHitResult(new BlockPos(x, y, z)));
            if (result != InteractionResult.PASS) return result;
        }
        return InteractionResult.PASS;
    }

    public void tick() {
        // Runs only end-of-tick handlers, once per call, so anything they do shows up only after
        // tick() returns.
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(handler -> handler.onEndTick(server));
    }

    // Runs each job on a new world and prints what came back. The world has stone at y 63 under x 0, and at
    // y 64 a bottom slab at x 2, bottom stairs at x 4 and a top slab at x 6.
    public void runExample(PrintStream out) {
        // A fresh level each run, but the listeners registered by the constructor carry over.
        ServerLevel level = new ServerLevel();
        // This block gets a collision shape of full height 1, so its top face is at y 64, the
        // height Alex joins at below.
        level.blocks.put(new BlockPos(0, 63, 0), new BlockState(new Block(), Map.of()));
        level.blocks.put(new BlockPos(2, 64, 0), new BlockState(new SlabBlock(), Map.of(SlabBlock.TYPE, SlabType.BOTTOM)));
        level.blocks.put(new BlockPos(4, 64, 0), new BlockState(new StairBlock(), Map.of(BlockStateProperties.HALF, Half.BOTTOM)));
        // A top slab gets a collision top of 1 like a full block, while the bottom slab at x 2
        // gets 0.5.
        level.blocks.put(new BlockPos(6, 64, 0), new BlockState(new SlabBlock(), Map.of(SlabBlock.TYPE, SlabType.TOP)));
        ServerPlayer alex = join(level, 0.5, 64, 0.5);
        ServerPlayer sam = join(level, 2.5, 65, 1.5);
        sam.setYRot(90);
        // The report follows a tick, so anything the mod does at tick end is already in the first
        // line.
        command(alex, "trigger sit");
        tick();
        out.println("/trigger sit on stone: " + report(alex));
        // Sent with no tick in between; the test expects Alex standing again at his first
        // position.
        command(alex, "trigger sit");
        out.println("and again: " + report(alex));
        // print, not println: the tick and report below finish this same line.
        out.print("right-click the bottom slab: " + use(sam, level, InteractionHand.MAIN_HAND, 2, 64, 0));
        tick();
        out.println(", " + report(sam));
        sam.stopRiding();
        tick();
        // Players never enter level.entities, so index 1 is the second entity the mod added in
        // this run; the test expects it removed once Sam got off and one tick ran.
        out.println("got off, a tick: seat removed " + level.entities.get(1).isRemoved());
        out.println("right-click the top slab: " + use(sam, level, InteractionHand.MAIN_HAND, 6, 64, 0) + ", " + report(sam));
        // The result is not printed; only the report after it is.
        use(sam, level, InteractionHand.MAIN_HAND, 4, 64, 0);
        out.println("on the stairs: " + report(sam));
        out.println("and again: " + use(sam, level, InteractionHand.MAIN_HAND, 4, 64, 0) + ", " + report(sam));
        // A client whose commands go straight to the server dispatcher as Alex, so a command the
        // client mod sends runs for Alex.
        client.player = new Minecraft.LocalPlayer(command -> command(alex, command));
        // Adds one pending click to every registered key mapping whose code is 257; the client
        // tick handlers below may consume it.
        KeyMapping.click(257);
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(handler -> handler.onEndTick(client));
        out.println("sit key: " + report(alex));
        // No block is placed anywhere near x 9, z 9, so everything below this player is air.
        ServerPlayer flyer = join(level, 9, 70, 9);
        command(flyer, "trigger sit");
        out.println("/trigger sit in the air: " + report(flyer));
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        SitPayload.CODEC.encode(buf, new SitPayload(true));
        // The bytes are counted after encoding and then decoded from the same buffer, whose read
        // position is still at its start; the test expects 1 byte and hasMod=true.
        out.println(SitPayload.TYPE.id() + ": " + buf.source().readableBytes() + " byte, " + SitPayload.CODEC.decode(buf));
        // packs counts the createPack calls made by the data generation entrypoint.
        out.println("data generation: " + dataGenerator.packs + " pack");
    }

    /**
     * A riding player is described by its vehicle, giving the vehicle's yaw and position, e.g.
     * "seat turned 270.0 at 2.5 62.53 0.5"; otherwise only the player's own position is given. The
     * player's overlay messages follow in the order they arrived, empty ones included.
     */
    private static String report(ServerPlayer player) {
        var at = player.isPassenger() ? player.getVehicle() : player;
        return (at == player ? "standing at " : "seat turned " + at.getYRot() + " at ") + at.position().x + " "
                + at.position().y + " " + at.position().z + ", overlays " + player.overlay;
    }

    public static void main(String[] args) throws Exception {
        new ExampleHost().runExample(System.out);
    }
}
