/*
 * Capture callback that carries a tag, a label and a completer for a Void future.
 */
package app.camera;

import cameracore.CaptureCallback;
import cameracore.CaptureInfo;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CaptureSession implements CaptureCallback {
    public Object tag;
    public CallbackToFutureAdapter.Completer<Void> completer;
    public String label;

    public void handle(CaptureInfo info) {
        throw null;
    }
}
