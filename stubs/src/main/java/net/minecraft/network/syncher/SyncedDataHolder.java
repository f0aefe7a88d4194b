// Stand-in for Minecraft's SyncedDataHolder: what owns SynchedEntityData.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
}
