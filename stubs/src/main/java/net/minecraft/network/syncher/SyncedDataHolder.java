// Stand-in for Minecraft's SyncedDataHolder: what owns SynchedEntityData and hears about its changes.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
    default void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
    }
}
