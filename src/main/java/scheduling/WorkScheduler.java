/*
 * Drains a shared queue of runnables: it snapshots and clears the list under the list's own lock,
 * then runs the snapshot in order.
 */
package scheduling;

/** Runs the work that was queued for later. */
public final class WorkScheduler {
    public final java.util.List<Runnable> queued = new java.util.ArrayList<>();

    public void scheduleAll() {
        java.util.List<Runnable> work;
        synchronized (queued) {
            work = new java.util.ArrayList<>(queued);
            queued.clear();
        }
        // Running outside the lock lets other threads keep queuing; work they add during the run
        // waits for the next call.
        for (Runnable runnable : work) {
            runnable.run();
        }
    }
}
