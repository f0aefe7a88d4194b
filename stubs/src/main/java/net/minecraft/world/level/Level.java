// Stand-in for Minecraft's Level: blocks (absent = air), block entities, entities and game time.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION,
            ResourceLocation.withDefaultNamespace("overworld"));

    public final boolean isClientSide;
    private final RandomSource random = RandomSource.create();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    private DamageSources damageSources;

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        // There is no build-height limit here: every absent position is plain air, where vanilla
        // gives void air outside the height range.
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    // A new block drops the old block entity (setRemoved) and, for an EntityBlock, creates its own; flags are ignored.
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // No onPlace, onRemove or neighbour updates run here, unlike vanilla.
        BlockPos at = pos.immutable();
        BlockState old = getBlockState(at);
        if (old == state) return false;
        if (state.isAir()) {
            blocks.remove(at);
        } else {
            blocks.put(at, state);
        }
        BlockEntity existing = blockEntities.get(at);
        if (existing != null && old.getBlock() == state.getBlock()) {
            existing.setBlockState(state);
            return true;
        }
        if (existing != null) {
            blockEntities.remove(at);
            existing.setRemoved();
        }
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity created = entityBlock.newBlockEntity(at, state);
            if (created != null) {
                created.setLevel(this);
                blockEntities.put(at, created);
            }
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    // Drops are not modelled.
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        return removeBlock(pos, false);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean addFreshEntity(Entity entity) {
        // The entity is simply appended, with no duplicate-UUID check or spawn event as in
        // vanilla's server level.
        return entities.add(entity);
    }

    // Every entity here that is not removed.
    public Iterable<Entity> getAllEntities() {
        return getEntitiesOfClass(Entity.class, null);
    }

    public List<Entity> getEntities(Entity except, AABB box) {
        List<Entity> result = getEntitiesOfClass(Entity.class, box);
        result.remove(except);
        return result;
    }

    // Live entities of the class whose bounding box meets the box (a null box: all).
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box) {
        List<T> result = new ArrayList<>();
        for (Entity e : entities) {
            if (clazz.isInstance(e) && !e.isRemoved() && (box == null || e.getBoundingBox().intersects(box))) {
                result.add(clazz.cast(e));
            }
        }
        return result;
    }

    public Player getPlayerByUUID(UUID uuid) {
        for (Player p : getEntitiesOfClass(Player.class, null)) {
            if (p.getUUID().equals(uuid)) return p;
        }
        return null;
    }

    public long getGameTime() {
        // Nothing here advances it, unlike vanilla, which counts up each tick.
        return gameTime;
    }

    public RandomSource getRandom() {
        return random;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILTIN;
    }

    public <T> Holder<T> holderOrThrow(ResourceKey<T> key) {
        return registryAccess().registryOrThrow(key.registryKey()).getHolder(key).orElseThrow();
    }

    public DamageSources damageSources() {
        if (damageSources == null) damageSources = new DamageSources(registryAccess());
        return damageSources;
    }

    // Nobody hears it.
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public Explosion explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        // No event, particles or sound here; the interaction argument is not used.
        Explosion explosion = new Explosion(this, source, x, y, z, radius);
        explosion.explode();
        return explosion;
    }

    // Only NONE (no block damage) is modelled.
    public enum ExplosionInteraction {
        NONE
    }
}
