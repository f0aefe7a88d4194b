// Stand-in for FML's ParallelDispatchEvent: its queued work runs right after it.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Listeners run one after another on the calling thread here; FML dispatches this event to mods in
 * parallel.
 */
public abstract class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> queued = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        return CompletableFuture.runAsync(work, queued::add);
    }

    // Stand-in extra: the loader runs the work after the event.
    public void runQueuedWork() {
        queued.forEach(Runnable::run);
    }
}
