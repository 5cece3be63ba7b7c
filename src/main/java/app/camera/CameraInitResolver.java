/*
 * Supplies the body of a CallbackToFutureAdapter future for CameraX start-up, chosen by mode. Mode
 * 0 runs under CameraX.INSTANCE_LOCK, chains InitializeFunction after CameraX.shutdownFuture, and
 * lets InitializeCallback settle the completer with the chain's outcome. Any other mode calls
 * initInternal directly with the completer.
 */
package app.camera;

import android.content.Context;
import android.os.SystemClock;

import java.util.Objects;
import java.util.concurrent.Executor;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import executors.AppExecutors;
import futures.FutureChain;
import futures.Futures;

public final class CameraInitResolver implements CallbackToFutureAdapter.Resolver {
    public final int mode;
    public final CameraX cameraX;
    public final Context context;

    public CameraInitResolver(CameraX cameraX, Context context, int mode) {
        this.mode = mode;
        this.cameraX = cameraX;
        this.context = context;
    }

    @Override // CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.mode) {
            case 0:
                CameraX cameraX = this.cameraX;
                Context context = this.context;
                // ContextualCallback takes this same lock before it reads
                // CameraX.initializeFuture, so setting up start-up and setting up shutdown cannot
                // interleave.
                synchronized (CameraX.INSTANCE_LOCK) {
                    // Initialization starts only after the pending shutdown has finished.
                    FutureChain chain = FutureChain.from(CameraX.shutdownFuture).transformAsync(new InitializeFunction(cameraX, context), AppExecutors.directExecutor());
                    InitializeCallback callback = new InitializeCallback(completer, cameraX);
                    Executor executor = AppExecutors.directExecutor();
                    Futures.CallbackListener listener = new Futures.CallbackListener<>(chain, callback);
                    // With the direct executor, the callback runs on whichever thread completes
                    // the chain.
                    chain.delegate.addListener(listener, executor);
                    // The returned string only labels the future for debugging output.
                    return "CameraX-initialize";
                }
            default:
                // Fails fast with NullPointerException when no CameraX was given, before
                // initInternal is reached.
                Objects.requireNonNull(this.cameraX);
                SystemClock.elapsedRealtime();
                this.cameraX.initInternal(this.context, completer);
                return "CameraX initInternal";
        }
    }
}
