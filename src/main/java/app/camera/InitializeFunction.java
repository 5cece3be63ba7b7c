/*
 * Runs once the previous shutdown's future has ended: it ignores that result and returns a new
 * future whose work is given to CameraInitResolver, along with this instance, the context and 1.
 */
package app.camera;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import futures.AsyncFunction;

/** The step of initialize that runs once the previous shutdown has ended. */
public final class InitializeFunction implements AsyncFunction {
    public final CameraX cameraX;
    public final Context context;

    public InitializeFunction(CameraX cameraX, Context context) {
        this.cameraX = cameraX;
        this.context = context;
    }

    /**
     * The input is unused, because this step is only ordered after the prior one.
     */
    @Override
    public ListenableFuture apply(Object input) {
        return CallbackToFutureAdapter.getFuture(new CameraInitResolver(this.cameraX, this.context, 1));
    }
}
