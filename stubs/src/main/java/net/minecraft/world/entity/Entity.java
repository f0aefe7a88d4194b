// Stand-in for Minecraft's Entity: position, rotation, motion, box, plain block physics, fire ticks, removal.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements SyncedDataHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static final double EPS = 1.0E-7;

    private final EntityType<?> type;
    private Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean onGround;
    public boolean horizontalCollision;
    public boolean hurtMarked;
    public float fallDistance;
    public int tickCount;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private int remainingFireTicks;
    private int airSupply = 300;
    private RemovalReason removalReason;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public EntityType<?> getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public String getScoreboardName() {
        return uuid.toString();
    }

    public Level level() {
        return level;
    }

    protected void setLevel(Level level) {
        this.level = level;
    }

    public RegistryAccess registryAccess() {
        return level.registryAccess();
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    public RandomSource getRandom() {
        return random;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position.x, position.y, position.z);
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setYRot(yRot);
        setXRot(xRot);
        setPos(x, y, z);
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        // Clamped to -90..90 on every call; Minecraft's setXRot stores any finite value and clamps
        // only in callers such as moveTo.
        this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot));
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    /** Unit view vector from pitch and yaw. */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    public float getEyeHeight() {
        return getBbHeight() * 0.85F;
    }

    public double getEyeY() {
        return position.y + getEyeHeight();
    }

    public AABB getBoundingBox() {
        return makeBox(position.x, position.y, position.z);
    }

    private AABB makeBox(double x, double y, double z) {
        double half = type.getWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + getBbHeight(), z + half);
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /** Crouching follows the sneak key (no poses here). */
    public boolean isCrouching() {
        return shiftKeyDown;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isSpectator() {
        return false;
    }

    public void setRemainingFireTicks(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public boolean isOnFire() {
        return remainingFireTicks > 0;
    }

    /** The block at the feet is lava. */
    public boolean isInLava() {
        return level.getBlockState(blockPosition()).is(Blocks.LAVA);
    }

    public boolean isInWater() {
        // Only water in the block at the feet counts here; Minecraft tests fluids across the
        // bounding box, so waterlogged blocks and partial overlaps count there.
        return level.getBlockState(blockPosition()).is(Blocks.WATER);
    }

    public int getAirSupply() {
        return airSupply;
    }

    public void setAirSupply(int air) {
        this.airSupply = air;
    }

    public int getMaxAirSupply() {
        return 300;
    }

    public boolean isControlledByLocalInstance() {
        return !level.isClientSide;
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    public void remove(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    /** Non-living entities ignore damage. */
    public boolean hurt(DamageSource source, float amount) {
        // Minecraft's Entity.hurt also sets hurtMarked unless the entity is invulnerable to the
        // source; here nothing changes.
        return false;
    }

    /** Fire ticks count down, then gravity, movement and drag. */
    public void tick() {
        // Minecraft's Entity.tick only calls baseTick; the gravity, movement and drag below are
        // extra here and reach every subclass calling super.tick.
        baseTick();
        Vec3 m = getDeltaMovement();
        if (!onGround) setDeltaMovement(m.x, m.y - getDefaultGravity(), m.z);
        move(getDeltaMovement());
        m = getDeltaMovement();
        double ground = onGround ? 0.6 : 1.0;
        setDeltaMovement(m.x * 0.98 * ground, m.y * 0.98, m.z * 0.98 * ground);
    }

    public void baseTick() {
        // Minecraft's baseTick also deals fire damage and updates water and lava state; here fire
        // only counts down.
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    protected double getDefaultGravity() {
        // Minecraft's Entity returns 0.0 here and LivingEntity 0.08; in this stub every entity
        // falls at 0.08 unless overridden.
        return 0.08;
    }

    /**
     * Moves axis by axis (Y, X, Z), stopping at blocks that block motion; sets onGround and horizontalCollision,
     * zeroes motion on blocked axes and counts fallDistance.
     */
    protected void move(Vec3 motion) {
        // Every block is a full cube or nothing, with no step-up and no entity collisions, unlike
        // Minecraft's shape-based collision.
        double x = getX();
        double y = getY();
        double z = getZ();
        double dy = clampAxis(makeBox(x, y, z), 1, motion.y);
        y += dy;
        double dx = clampAxis(makeBox(x, y, z), 0, motion.x);
        x += dx;
        double dz = clampAxis(makeBox(x, y, z), 2, motion.z);
        z += dz;
        setPos(x, y, z);
        boolean blockedY = dy != motion.y;
        horizontalCollision = dx != motion.x || dz != motion.z;
        onGround = blockedY && motion.y < 0.0 || motion.y == 0.0 && clampAxis(getBoundingBox(), 1, -0.01) != -0.01;
        if (onGround) fallDistance = 0.0F;
        else if (dy < 0.0) fallDistance -= (float) dy;
        Vec3 m = getDeltaMovement();
        setDeltaMovement(dx != motion.x ? 0.0 : m.x, blockedY ? 0.0 : m.y, dz != motion.z ? 0.0 : m.z);
    }

    /** How far the box can go along one axis (0 x, 1 y, 2 z) before touching a block that blocks motion. */
    private double clampAxis(AABB box, int axis, double d) {
        if (d == 0.0) return 0.0;
        double[] min = {box.minX, box.minY, box.minZ};
        double[] max = {box.maxX, box.maxY, box.maxZ};
        double[] lo = min.clone();
        double[] hi = max.clone();
        if (d > 0) hi[axis] += d;
        else lo[axis] += d;
        double result = d;
        for (int bx = (int) Math.floor(lo[0]); bx <= (int) Math.floor(hi[0] - EPS); bx++) {
            for (int by = (int) Math.floor(lo[1]); by <= (int) Math.floor(hi[1] - EPS); by++) {
                for (int bz = (int) Math.floor(lo[2]); bz <= (int) Math.floor(hi[2] - EPS); bz++) {
                    int[] b = {bx, by, bz};
                    boolean overlaps = true;
                    for (int a = 0; a < 3; a++) {
                        if (a != axis && !(max[a] > b[a] + EPS && min[a] < b[a] + 1 - EPS)) overlaps = false;
                    }
                    if (!overlaps || !level.getBlockState(new BlockPos(bx, by, bz)).blocksMotion()) continue;
                    if (d > 0 && b[axis] >= max[axis] - EPS) result = Math.min(result, b[axis] - max[axis]);
                    else if (d < 0 && b[axis] + 1 <= min[axis] + EPS) result = Math.max(result, b[axis] + 1 - min[axis]);
                }
            }
        }
        return Math.abs(result) < EPS ? 0.0 : result;
    }

    /** Looks from the eyes along the view for up to distance blocks; the first non-air block is hit. */
    public HitResult pick(double distance, float partialTick, boolean hitFluids) {
        // partialTick is ignored and every matching block is hit as a full cube; Minecraft uses
        // the interpolated view and clips block outline shapes.
        Vec3 from = new Vec3(getX(), getEyeY(), getZ());
        return clipBlocks(from, from.add(getLookAngle().scale(distance)),
                state -> !state.isAir() && (hitFluids || !(state.is(Blocks.WATER) || state.is(Blocks.LAVA))));
    }

    /** Walks the blocks crossed by from -> to; hits the entered face of the first one passing the test, else a miss. */
    protected HitResult clipBlocks(Vec3 from, Vec3 to, Predicate<BlockState> test) {
        Vec3 d = to.subtract(from);
        BlockPos pos = BlockPos.containing(from.x, from.y, from.z);
        if (test.test(level.getBlockState(pos))) {
            return new BlockHitResult(from, Direction.getNearest(-d.x, -d.y, -d.z), pos, true);
        }
        while (true) {
            double tx = crossing(from.x, d.x, pos.getX());
            double ty = crossing(from.y, d.y, pos.getY());
            double tz = crossing(from.z, d.z, pos.getZ());
            double t = Math.min(tx, Math.min(ty, tz));
            if (t > 1.0) break;
            Direction face;
            if (t == tx) face = d.x > 0 ? Direction.WEST : Direction.EAST;
            else if (t == ty) face = d.y > 0 ? Direction.DOWN : Direction.UP;
            else face = d.z > 0 ? Direction.NORTH : Direction.SOUTH;
            pos = pos.relative(face.getOpposite());
            if (test.test(level.getBlockState(pos))) {
                return new BlockHitResult(from.add(d.scale(t)), face, pos, false);
            }
        }
        return BlockHitResult.miss(to, Direction.getNearest(d.x, d.y, d.z), BlockPos.containing(to.x, to.y, to.z));
    }

    /** The ray fraction at which o + t*d leaves the cell starting at c. */
    private static double crossing(double o, double d, int c) {
        if (d > 0) return (c + 1 - o) / d;
        return d < 0 ? (c - o) / d : Double.MAX_VALUE;
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED
    }
}
