// Stand-in for the CameraX internals app.camera calls (shrunk names kept), called members only:
// ProcessCameraProvider, one per process.
package androidx.camera.lifecycle;

import android.content.Context;

public final class b_2 {
    public static final b_2 d = new b_2();
    /** The camera runtime it was configured with. */
    public Object b;
    public Context c;
}
