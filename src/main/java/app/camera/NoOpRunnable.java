package app.camera;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    /**
     * Has no effect beyond the class initialization of ImageCapture that reading its static field
     * triggers.
     */
    @Override
    public final void run() {
        // only reads the capture defaults
        ImageCapture.Defaults defaults = ImageCapture.DEFAULT_CONFIG;
    }
}
