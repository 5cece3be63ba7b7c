package futures;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * The next step of a chain: run (as a listener of input, once input is done) applies function to
 * input's value, and this future then ends as the future that function returns.
 */
public final class ChainedFuture<V> extends AbstractResolvableFuture<V> implements Runnable {
    public final AsyncFunction function;
    public final ListenableFuture<?> input;

    public ChainedFuture(AsyncFunction function, ListenableFuture<?> input) {
        this.function = function;
        this.input = input;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        Object value;
        try {
            value = input.get();
        } catch (ExecutionException e) {
            setException(e.getCause());
            return;
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (InterruptedException e) {
            setException(e);
            return;
        }
        try {
            setFuture((ListenableFuture<? extends V>) function.apply(value));
        } catch (Throwable t) {
            setException(t);
        }
    }

    /** A cancelled step cancels its input too. */
    @Override
    protected void afterDone() {
        if (isCancelled()) {
            input.cancel(wasInterrupted());
        }
    }
}
