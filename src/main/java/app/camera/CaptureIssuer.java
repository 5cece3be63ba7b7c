/*
 * One step of taking a picture. It ignores its input and builds a single request config aimed at
 * the owner's image reader, carrying the pending request's rotationDegrees. It submits that config
 * through the camera control and returns a future that follows the submission.
 */
package app.camera;

import androidx.camera.core.impl.b_2;
import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.k_2;
import androidx.camera.core.impl.l_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import executors.AppExecutors;
import impl.CameraControl;
import impl.TagBundle;

/** Sends the still-capture request to the camera; its future ends when the camera has captured. */
public final class CaptureIssuer implements futures.AsyncFunction {
    public final ImageCapture owner;
    public final ImageCapture.PendingCapture request;

    public CaptureIssuer(ImageCapture owner, ImageCapture.PendingCapture request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public ListenableFuture apply(Object input) {
        k_2 options = k_2.l();
        options.m(b_2.e, d_2.b_2.OPTIONAL, this.request.rotationDegrees);
        // Template 2 is the still-capture template.
        b_2 config = new b_2(Collections.singletonList(this.owner.imageReader), l_2.i(options), 2, new ArrayList<>(), false, TagBundle.EMPTY);
        List<b_2> configs = Collections.singletonList(config);
        // The cast expects the owner's camera control to be a CameraControl.DefaultControl; any
        // other type throws ClassCastException.
        ListenableFuture<List<Void>> submitted = ((CameraControl.DefaultControl) this.owner.getCameraControl()).submitStillCaptureRequests(configs);
        return CallbackToFutureAdapter.getFuture(completer -> {
            // The submitted list's outcome, mapped by CAPTURE_LIST_MAPPER, completes this future.
            // The returned string only labels the future for debugging.
            futures.Futures.propagateTransform(true, submitted, SharedFunctions.CAPTURE_LIST_MAPPER, completer, AppExecutors.directExecutor());
            return "issueTakePicture";
        });
    }
}
