package com.prirotix.createrelicsplus;

import com.mojang.authlib.GameProfile;

import it.hurts.sskirillss.relics.api.relics.IRelicItem;
import it.hurts.sskirillss.relics.api.relics.data.AbilityData;
import it.hurts.sskirillss.relics.api.relics.data.RelicData;

import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Shared test setup: loads the mod through the loader stand-in once per JVM (every test class runs in its own) and
 * builds a fresh world whose one survival player, with a new id, stands at (0.5, 1, 0.5) on a stone floor at y = 0.
 */
public final class TestWorld {
    public final ModLoader loader;
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;

    private TestWorld(ModLoader loader) {
        this.loader = loader;
        this.server = loader.createWorld(new GameProfile(UUID.randomUUID(), "Tester"));
        this.level = server.overworld();
        this.player = loader.getServerPlayer();
        // This lays a 17 x 17 stone floor from -8 to 8 on x and z at y = 0, 289 blocks in all.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-8, 0, -8), new BlockPos(8, 0, 8))) {
            // betweenClosed hands out one mutable position that it moves at each step, so
            // immutable() takes a copy of the current one.
            level.setBlock(pos.immutable(), Blocks.STONE.defaultBlockState(), 3);
        }
        // The player stands at the centre of the block above (0, 0, 0), resting on the floor.
        player.moveTo(0.5, 1.0, 0.5, 0.0F, 0.0F);
        player.setOnGround(true);
    }

    /** A world on a mod loaded as a client (which holds both sides). */
    public static TestWorld create() {
        return create(Dist.CLIENT, Path.of("target", "test-game"));
    }

    public static TestWorld create(Dist dist, Path gameDir) {
        ModLoader loader;
        try {
            // The first call in a JVM loads the mod with the given dist and dir. Later calls reuse
            // that loader and ignore both arguments.
            loader = ModLoader.get();
        } catch (IllegalStateException notLoaded) {
            loader = ModLoader.load(dist, gameDir);
        }
        return new TestWorld(loader);
    }

    public void tick(int ticks) {
        loader.tick(ticks);
    }

    /** Equips a new stack of the item in the next Curios slot of that id and returns the live stack. */
    public static ItemStack equip(LivingEntity entity, String slot, Item item) {
        var curios = CuriosApi.getCuriosInventory(entity).orElseThrow();
        // The slot index is the number of stacks already in that slot id: 0 with none, 1 with one.
        // This assumes the slot is filled from index 0 without gaps.
        int index = (int) curios.findCurios(stack -> true).stream().filter(s -> s.slotContext().identifier().equals(slot)).count();
        curios.setEquippedCurio(slot, index, new ItemStack(item));
        // Returns the first equipped stack of this item. That is the new stack unless the same
        // item was already worn.
        return curios.findCurios(item).get(0).stack();
    }

    public ItemStack equip(String slot, Item item) {
        return equip(player, slot, item);
    }

    public static RelicData relic(LivingEntity entity, ItemStack stack) {
        // Throws ClassCastException if the stack's item is not an IRelicItem.
        return ((IRelicItem) stack.getItem()).getRelicData(entity, stack);
    }

    /** Researches the ability, as the relic screen does, and returns it. */
    public static AbilityData research(LivingEntity entity, ItemStack stack, String ability) {
        AbilityData data = relic(entity, stack).getAbilitiesData().getAbilityData(ability);
        // This changes the entity's relic data in place.
        data.setResearched(true);
        return data;
    }

    public AbilityData research(ItemStack stack, String ability) {
        return research(player, stack, ability);
    }

    /** Sets the relic's rank, as rank-ups in the relic screen do. */
    public void rank(ItemStack stack, int rank) {
        relic(player, stack).getLevelingData().setRank(rank);
    }
}
