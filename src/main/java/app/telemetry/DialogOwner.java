package app.telemetry;

/** Whoever showed a dialog and must hear when the user cancels it. */
public interface DialogOwner {
    void cancelDialog();
}
