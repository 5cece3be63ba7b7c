/*
 * A future that is done from construction. get returns value or throws an ExecutionException
 * wrapping error. The timed get never waits, and cancel never succeeds.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future that is already done, with a value or (in FailedFuture) an error. */
public class ImmediateFuture<V> implements ListenableFuture<V> {
    public final V value;
    public final Throwable error;

    protected ImmediateFuture(V value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Already done, so each listener goes straight to executor; with a direct executor it runs
        // on the calling thread.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancel never succeeds, so isCancelled stays false.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get() throws ExecutionException {
        // error takes precedence over value. A FailedFuture with error e makes get throw an
        // ExecutionException whose cause is e.
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
