package cameracore;

/** A surface the camera writes to, with its format; close() ends its use. */
public class SurfaceHandle {
    public final Object surface;
    public final int format;
    public boolean closed;

    public SurfaceHandle(Object surface, int format) {
        this.surface = surface;
        this.format = format;
    }

    public void close() {
        closed = true;
    }
}
