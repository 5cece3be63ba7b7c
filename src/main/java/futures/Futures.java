/*
 * Helpers for ListenableFuture. immediateFuture and FailedFuture build futures that are already
 * done. propagateTransform maps one future's result into a CallbackToFutureAdapter completer.
 * CallbackListener reports a finished future to a FutureCallback. Failures arriving as
 * ExecutionException are unwrapped, so callers see the original cause.
 */
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import executors.AppExecutors;
import functions.Mapper;

/** Future helpers. */
public final class Futures {
    /**
     * Returns its input unchanged; as the Mapper of propagateTransform it passes a value straight
     * through.
     */
    public static final Mapper IDENTITY = input -> input;

    public static <V> ListenableFuture<V> immediateFuture(V value) {
        return new ImmediateFuture<>(value, null);
    }

    /**
     * Completes completer with function applied to input's value, on executor. With
     * propagateCancellation, cancelling the completer's future cancels input.
     */
    public static void propagateTransform(boolean propagateCancellation, ListenableFuture<?> input, Mapper function,
                                          CallbackToFutureAdapter.Completer completer, Executor executor) {
        input.addListener(() -> {
            try {
                // input is done when this listener runs, so get returns at once. A throwing
                // function lands in the last catch.
                completer.set(function.apply(input.get()));
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (CancellationException e) {
                // A cancelled input cancels the completer's future instead of failing it.
                completer.setCancelled();
            } catch (Throwable t) {
                completer.setException(t);
            }
        }, executor);
        if (propagateCancellation) {
            // Runs on the thread that cancels. cancel(true) allows input's running work to be
            // interrupted.
            completer.addCancellationListener(() -> input.cancel(true), AppExecutors.directExecutor());
        }
    }

    /** Hands a finished future's outcome to callback. */
    public static final class CallbackListener<V> implements Runnable {
        public final ListenableFuture<V> future;
        public final FutureCallback<? super V> callback;

        public CallbackListener(ListenableFuture<V> future, FutureCallback<? super V> callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            V value;
            try {
                // Run as a listener of a done future, so get does not block. A cancellation
                // reaches onFailure as the thrown exception itself.
                value = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (Throwable t) {
                callback.onFailure(t);
                return;
            }
            // Called outside the try, so an exception thrown by onSuccess is not passed to
            // onFailure.
            callback.onSuccess(value);
        }
    }

    /** A future that has already failed with error. */
    public static final class FailedFuture<V> extends ImmediateFuture<V> {
        public FailedFuture(Throwable error) {
            super(null, error);
        }
    }
}
