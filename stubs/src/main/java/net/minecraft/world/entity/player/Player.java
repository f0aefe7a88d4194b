// Stand-in for Minecraft's Player: profile, inventory, food, game mode flags, shield, messages, PlayerTickEvent Pre/Post.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    /** Stand-in extra: every displayClientMessage, in order (tests read the last one). */
    public final List<Component> messages = new ArrayList<>();
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private boolean creative;
    private boolean spectator;
    private int shieldCooldown;

    /** Starts at the centre of the block above pos. */
    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        setUUID(gameProfile.getId());
        moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, yRot, 0.0F);
        setYHeadRot(yRot);
    }

    /** Stand-in constructor: at the origin block. */
    public Player(Level level, GameProfile gameProfile) {
        this(level, BlockPos.ZERO, 0.0F, gameProfile);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Vanilla also adds attack damage, attack speed, luck and the interaction ranges.
        return LivingEntity.createLivingAttributes().add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    @Override
    public String getScoreboardName() {
        return gameProfile.getName();
    }

    public Inventory getInventory() {
        return inventory;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    @Override
    public float getEyeHeight() {
        // Fixed standing height; vanilla uses a lower one when crouching or swimming.
        return 1.62F;
    }

    /** Reach: the eyes lie within the 4.5-block interaction range plus the slack of the block's box. */
    public boolean canInteractWithBlock(BlockPos pos, double distance) {
        double dx = getX() - Math.max(pos.getX(), Math.min(pos.getX() + 1, getX()));
        double dy = getEyeY() - Math.max(pos.getY(), Math.min(pos.getY() + 1, getEyeY()));
        double dz = getZ() - Math.max(pos.getZ(), Math.min(pos.getZ() + 1, getZ()));
        // The 4.5 is fixed here; vanilla reads the block interaction range attribute.
        double range = 4.5 + distance;
        return dx * dx + dy * dy + dz * dz < range * range;
    }

    public boolean isCreative() {
        return creative;
    }

    /** Stand-in extra for tests. */
    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    @Override
    public boolean isSpectator() {
        return spectator;
    }

    /** Stand-in extra for tests. */
    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    /** Creative and spectator players take no damage. */
    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // The source is ignored; vanilla lets damage that bypasses invulnerability, such as the
        // void, through.
        return creative || spectator;
    }

    /** Kept in messages (nothing is shown). */
    public void displayClientMessage(Component message, boolean actionBar) {
        messages.add(message);
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    /** Lowers the shield; it does not block for 100 ticks. */
    public void disableShield() {
        shieldCooldown = 100;
        stopUsingItem();
    }

    @Override
    public boolean isBlocking() {
        return shieldCooldown <= 0 && super.isBlocking();
    }

    /** PlayerTickEvent.Pre, the living tick, the shield cooldown, then PlayerTickEvent.Post. */
    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        if (shieldCooldown > 0) shieldCooldown--;
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
