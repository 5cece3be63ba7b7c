/*
 * Wraps any ListenableFuture so that asynchronous steps can follow it. Every ListenableFuture
 * method forwards to the wrapped delegate. transformAsync creates a ChainedFuture that runs once
 * the delegate is done and ends as the future its step returns. from never wraps a chain twice.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future that can be followed by further asynchronous steps. */
public final class FutureChain<V> implements ListenableFuture<V> {
    public final ListenableFuture<V> delegate;

    private FutureChain(ListenableFuture<V> delegate) {
        this.delegate = delegate;
    }

    public static <V> FutureChain<V> from(ListenableFuture<V> future) {
        // An existing chain is returned as is, so from(from(f)) is the same object as from(f).
        return future instanceof FutureChain ? (FutureChain<V>) future : new FutureChain<>(future);
    }

    /** Runs function on executor once this future succeeds; the chain ends as its future. */
    public <T> FutureChain<T> transformAsync(AsyncFunction function, Executor executor) {
        // The step's input is this wrapper. Its get forwards to delegate, so the step sees the
        // delegate's value or failure.
        ChainedFuture<T> next = new ChainedFuture<>(function, this);
        // The step runs on executor once delegate is done. If delegate is already done, the
        // listener is dispatched right away.
        delegate.addListener(next, executor);
        // Cancelling the returned chain cancels the step. The step's afterDone then cancels this
        // chain, and through it the delegate.
        return new FutureChain<>(next);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
