package messaging;

/** Runs work once the IM SDK's main process has finished initialising. */
public final class SdkInitWatcher {
    public boolean initCompleted;
    public final Runnable onInitCompleted;

    public SdkInitWatcher(Runnable onInitCompleted) {
        this.onInitCompleted = onInitCompleted;
    }
}
