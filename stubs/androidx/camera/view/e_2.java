// Stand-in for the CameraX internals app.camera calls (shrunk names kept), called members only:
// the TextureView implementation of PreviewView, holding the pending surface request.
package androidx.camera.view;

import app.camera.SurfaceRequest;

public final class e_2 {
    public SurfaceRequest h;
}
