/*
 * Lets a player sit on the server, either with the /trigger sit command or by right-clicking a
 * bottom stair or bottom slab with an empty main hand. Each seat is an invisible armor stand with
 * no gravity that the player rides. Four maps keyed by player UUID hold the shared state: the
 * seat, the position before sitting, the block sat on, and one queued overlay message. At the end
 * of each server tick, queued messages run once, and seats whose player has left, whose stand is
 * gone or whose rider has dismounted are discarded with their entries.
 */
package de.galmevik.triggersit;

import com.mojang.brigadier.CommandDispatcher;

import java.util.HashMap;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Triggersit implements ModInitializer {

    /**
     * A key here marks the player as seated, and toggleSit and sitOnBlock use it to choose between
     * sitting and standing up. Only standUp and the tick cleanup remove entries.
     */
    public static final HashMap<UUID, ArmorStand> sittingPlayers = new HashMap<>();
    /**
     * Holds the player's position at the moment of sitting. It is written and cleared together
     * with the seat entry.
     */
    public static final HashMap<UUID, Vec3> previousPositions = new HashMap<>();
    /**
     * The block standUp places the player on top of. For a command sit it is the block under the
     * player's feet, and for a click it is the clicked stair or slab.
     */
    public static final HashMap<UUID, BlockPos> sittingOnBlock = new HashMap<>();
    /**
     * Holds at most one runnable per player, so a newer seat replaces a message that is still
     * queued.
     */
    public static final HashMap<UUID, Runnable> pendingMessages = new HashMap<>();

    /**
     * The armor stand is placed this far below the height at which the rider should appear. Every
     * seat Y is computed as target height minus this value.
     */
    private static final double RIDE_OFFSET = 1.97;

    @Override
    public void onInitialize() {

        CommandRegistrationCallback.EVENT.register(this::registerCommands);

        // ══════════════════════════════════════════════════════════════
        // 1. End-of-Tick
        // ══════════════════════════════════════════════════════════════

        ServerTickEvents.END_SERVER_TICK.register(server -> {

            // Handle pending actionbar messages
            pendingMessages.entrySet().removeIf(entry -> {
                // Every entry runs once and is then dropped, so a message queued during a tick is
                // shown at its end and never repeated.
                entry.getValue().run();
                return true;
            });

            // Clean up invalid sitting entries
            sittingPlayers.entrySet().removeIf(entry -> {
                UUID playerId = entry.getKey();
                ArmorStand seat = entry.getValue();
                ServerPlayer player = server.getPlayerList().getPlayer(playerId);
                // A null player means the UUID is no longer in the player list. Dismounting, for
                // example by sneaking, fails hasPassenger. In both cases the player is not
                // teleported, only the seat is removed.
                if (player == null || seat.isRemoved() || !seat.hasPassenger(player)) {
                    seat.remove(Entity.RemovalReason.DISCARDED);
                    previousPositions.remove(playerId);
                    sittingOnBlock.remove(playerId);
                    return true;
                }
                return false;
            });
        });

        // ══════════════════════════════════════════════════════════════
        // 2. Rechtsklick-Interaktion auf Stufen/Treppen
        // ══════════════════════════════════════════════════════════════

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // The callback can fire once per hand, so acting only on the main hand keeps one click
            // from sitting and then standing.
            if (hand == InteractionHand.OFF_HAND || world.isClientSide()) return InteractionResult.PASS;
            if (!(player instanceof ServerPlayer serverPlayer)) return InteractionResult.PASS;

            // Keine Interaktion wenn Hauptausrüstung nicht leer (Schwert, Block, etc.)
            if (!player.getItemInHand(hand).isEmpty()) return InteractionResult.PASS;

            // Nur Treppen/Stufen
            BlockState state = world.getBlockState(hitResult.getBlockPos());
            boolean isStair = state.getBlock() instanceof StairBlock;
            boolean isSlab = state.getBlock() instanceof SlabBlock;
            if (!isStair && !isSlab) return InteractionResult.PASS;

            // Nur wenn bereits sitzend ODER nicht schleichend
            UUID uuid = serverPlayer.getUUID();
            boolean alreadySitting = sittingPlayers.containsKey(uuid);
            // A sneaking click can still stand a seated player up, but it never seats one.
            if (!alreadySitting && serverPlayer.isShiftKeyDown()) return InteractionResult.PASS;

            sitOnBlock(serverPlayer, hitResult.getBlockPos(), isStair, state);
            // Returning SUCCESS consumes the click, so the block's own use action and the other
            // callbacks do not run. Top-half stairs and top or double slabs are rejected later in
            // sitOnBlock, yet they still return SUCCESS here.
            return InteractionResult.SUCCESS;
        });
    }

    private void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher,
                                  CommandBuildContext registryAccess,
                                  Commands.CommandSelection environment) {
        // Registers /trigger sit. The command returns 1 for every source, and for a source that is
        // not a player it does nothing.
        dispatcher.register(Commands.literal("trigger")
                .then(Commands.literal("sit").executes(ctx -> {
                    ServerPlayer player = ctx.getSource().getPlayer();
                    if (player != null) toggleSit(player);
                    return 1;
                })));
    }

    /**
     * The same call sits or stands depending on whether a seat is recorded, so repeated calls
     * alternate.
     */
    public static void toggleSit(ServerPlayer player) {
        UUID uuid = player.getUUID();
        if (sittingPlayers.containsKey(uuid)) standUp(player);
        else sitPlayer(player);
    }

    private static void sitPlayer(ServerPlayer player) {
        if (player.isPassenger()) {
            player.sendSystemMessage(Component.literal("§cYou are already riding something!"), true);
            return;
        }

        ServerLevel world = player.level();
        Vec3 pos = player.position();
        // Subtracting 0.1 picks the block under the feet instead of the air block the player
        // stands in. For example, y 64.0 floors 63.9 to block y 63.
        BlockPos blockBelowPos = new BlockPos((int) Math.floor(pos.x), (int) Math.floor(pos.y - 0.1), (int) Math.floor(pos.z));
        VoxelShape shape = world.getBlockState(blockBelowPos).getCollisionShape(world, blockBelowPos);
        if (shape.isEmpty()) {
            player.sendSystemMessage(Component.literal("§cThere is no block below you!"), true);
            return;
        }
        // Uses the top of the collision shape, so slabs and other partial blocks work. A full
        // block at y 63 gives 64.0, and the seat Y is 64.0 - 1.97 = 62.03.
        double blockTopY = blockBelowPos.getY() + shape.max(Direction.Axis.Y);
        double armorStandY = blockTopY - RIDE_OFFSET;

        previousPositions.put(player.getUUID(), pos);
        sittingOnBlock.put(player.getUUID(), blockBelowPos);

        spawnSeat(player, pos.x, armorStandY, pos.z, player.getYRot(), "§aYou are now sitting!");
    }

    /**
     * Clicking while seated stands the player up, whichever block was clicked. Unsupported halves
     * return silently without touching any map.
     */
    private static void sitOnBlock(ServerPlayer player, BlockPos clickedPos, boolean isStair, BlockState state) {
        UUID uuid = player.getUUID();
        if (sittingPlayers.containsKey(uuid)) {
            standUp(player);
            return;
        }

        if (player.isPassenger()) return;

        double targetSitY;
        if (isStair) {
            Half half = state.getValue(BlockStateProperties.HALF);
            if (half == Half.TOP) return;
            // A bottom stair at y 70 gives a target of 70.5, which puts the stand at 68.53,
            // centred on the block below.
            targetSitY = clickedPos.getY() + 0.5;
        } else {
            SlabType slabType = state.getValue(SlabBlock.TYPE);
            if (slabType == SlabType.TOP) return;
            if (slabType == SlabType.DOUBLE) return;
            targetSitY = clickedPos.getY() + 0.5;
        }

        double armorStandY = targetSitY - RIDE_OFFSET;
        double sitX = clickedPos.getX() + 0.5;
        double sitZ = clickedPos.getZ() + 0.5;

        previousPositions.put(uuid, player.position());
        sittingOnBlock.put(uuid, clickedPos);

        // Adding 180 degrees turns the seat away from the clicked block, back toward where the
        // player was looking from. The empty string clears the action bar instead of announcing
        // the sit.
        spawnSeat(player, sitX, armorStandY, sitZ, player.getYRot() + 180f, "");
    }

    /**
     * The order matters: the map entry is removed first, then the player is dismounted, then the
     * seat is discarded. With no recorded block, there is no teleport.
     */
    private static void standUp(ServerPlayer player) {
        UUID uuid = player.getUUID();
        ArmorStand seat = sittingPlayers.remove(uuid);
        if (seat != null && seat.hasPassenger(player)) {
            player.stopRiding();
        }
        if (seat != null && !seat.isRemoved()) {
            seat.remove(Entity.RemovalReason.DISCARDED);
        }
        previousPositions.remove(uuid);

        BlockPos sitBlock = sittingOnBlock.remove(uuid);
        if (sitBlock == null) return;

        ServerLevel world = player.level();
        VoxelShape shape = world.getBlockState(sitBlock).getCollisionShape(world, sitBlock);
        // A bottom slab at y 70 gives 70.5, and the player lands at the block centre on that top.
        // If the block is now gone (empty shape), the top is taken as y + 1.0. This holds even
        // after a command sit, so the player is not returned to previousPositions.
        double topY = shape.isEmpty() ? sitBlock.getY() + 1.0 : sitBlock.getY() + shape.max(Direction.Axis.Y);
        player.teleportTo(sitBlock.getX() + 0.5, topY, sitBlock.getZ() + 0.5);
    }

    private static void spawnSeat(ServerPlayer player, double x, double y, double z, float yaw, String overlayMessage) {
        ServerLevel world = player.level();
        // The stand is fully set up before addFreshEntity, so it enters the world already
        // invisible, invulnerable and positioned.
        ArmorStand seat = new ArmorStand(EntityTypes.ARMOR_STAND, world);
        seat.setInvisible(true);
        seat.setPermanentlyInvulnerable(true);
        seat.setNoGravity(true);
        seat.setCustomNameVisible(false);
        seat.noPhysics = true;

        AttributeInstance maxHealth = seat.getAttribute(Attributes.MAX_HEALTH);
        maxHealth.setBaseValue(0.0);

        seat.setPos(x, y, z);
        seat.setYRot(yaw);
        seat.setXRot(0f);

        world.addFreshEntity(seat);
        player.startRiding(seat);
        // The seat is recorded even if startRiding fails. The end-of-tick cleanup then discards it
        // because it has no passenger.
        sittingPlayers.put(player.getUUID(), seat);

        // Clears the overlay now; overlayMessage follows at end of tick and only if the player
        // is still seated then.
        player.sendOverlayMessage(Component.literal(""));
        pendingMessages.put(player.getUUID(), () -> {
            if (sittingPlayers.containsKey(player.getUUID())) {
                player.sendOverlayMessage(Component.literal(overlayMessage));
            }
        });
    }
}
