// Stand-in for Minecraft's MinecraftServer: one overworld, the recipe manager and the players.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerLevel overworld = new ServerLevel(this);

    public ServerLevel overworld() {
        return overworld;
    }

    // Null for any dimension but the overworld.
    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return Level.OVERWORLD.equals(dimension) ? overworld : null;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    // Stand-in extra.
    public List<ServerPlayer> getPlayers() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : overworld.getAllEntities()) {
            if (e instanceof ServerPlayer p) players.add(p);
        }
        return players;
    }

    // Stand-in extra: a player joins the overworld (at the origin).
    public ServerPlayer addPlayer(GameProfile profile) {
        ServerPlayer player = new ServerPlayer(this, overworld, profile);
        overworld.addFreshEntity(player);
        return player;
    }

    public void tick() {
        overworld.tick();
    }
}
