// Stand-in for Minecraft's MinecraftServer: holds the levels (an empty overworld to start with), the
// recipe manager and the players, and ticks every level.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();

    /** Stand-in constructor: a server with one empty (all-air) overworld. */
    public MinecraftServer() {
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    /** The level of that dimension, or null when the server has none. */
    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILTIN;
    }

    /** Stand-in extra: every player in every level. */
    public List<ServerPlayer> getPlayers() {
        List<ServerPlayer> players = new ArrayList<>();
        for (ServerLevel level : levels.values()) {
            players.addAll(level.players());
        }
        return players;
    }

    /** Stand-in extra: a player joins: made in the overworld at the origin and added as an entity there. */
    public ServerPlayer addPlayer(GameProfile profile) {
        ServerLevel level = overworld();
        ServerPlayer player = new ServerPlayer(this, level, profile);
        level.addFreshEntity(player);
        return player;
    }

    /** One server tick: every level ticks once, in creation order. */
    public void tick() {
        for (ServerLevel level : new ArrayList<>(levels.values())) {
            level.tick();
        }
    }
}
