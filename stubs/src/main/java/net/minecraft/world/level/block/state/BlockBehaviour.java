// Stand-in for Minecraft's BlockBehaviour: a block's fixed properties (collision, occlusion, strength,
// drops) and the placement hooks Level.setBlock calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties properties;
    protected final boolean hasCollision;
    protected final float explosionResistance;

    public BlockBehaviour(BlockBehaviour.Properties properties) {
        this.properties = properties;
        this.hasCollision = properties.hasCollision;
        this.explosionResistance = properties.explosionResistance;
    }

    public BlockBehaviour.Properties properties() {
        return properties;
    }

    public float getExplosionResistance() {
        return explosionResistance;
    }

    /** Hook: this block's state was just placed over a state of another block. */
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    /** Hook: this block's state is being replaced by a state of another block. */
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
    }

    public static class Properties {
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean isAir;
        boolean hasLoot = true;
        float destroyTime;
        float explosionResistance;

        public static Properties of() {
            return new Properties();
        }

        /** Entities pass through (fire, fluids); also not a full block. */
        public Properties noCollission() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        /** Does not hide its neighbours' faces; the stand-in also treats it as not a full collision cube. */
        public Properties noOcclusion() {
            this.canOcclude = false;
            return this;
        }

        /** Breaking it drops nothing. */
        public Properties noLootTable() {
            this.hasLoot = false;
            return this;
        }

        public Properties air() {
            this.isAir = true;
            return this;
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties strength(float strength) {
            return strength(strength, strength);
        }

        public Properties instabreak() {
            return strength(0.0F);
        }

        /** Stand-in extra: whether breaking the block drops its item. */
        public boolean hasLoot() {
            return hasLoot;
        }
    }
}
