/*
 * Surface handle that owns a surface, a frame reader and a parent handle; DispatchRunnable
 * releases all three once, under lock.
 */
package app.camera;

import android.view.Surface;

import cameracore.SurfaceHandle;

public final class SurfaceOutput extends SurfaceHandle {
    public Surface surface;
    public FrameReader frameHelper;
    public boolean released;
    public SurfaceHandle parent;
    public Object lock;

    protected SurfaceOutput() {
        super(null, 0);
    }
}
