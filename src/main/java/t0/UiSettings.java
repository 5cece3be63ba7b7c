/*
 * Forwards the double-tap zoom setting to the wrapped delegate; a RemoteException from the
 * delegate reaches the caller.
 */
package t0;

import android.os.RemoteException;

import app.telemetry.IUiSettingsDelegate;

/** The public face of a map's UI settings. */
public class UiSettings {
    public final IUiSettingsDelegate delegate;

    public UiSettings(IUiSettingsDelegate delegate) {
        this.delegate = delegate;
    }

    public void setDoubleTouchZoomEnabled(boolean enabled) throws RemoteException {
        delegate.setDoubleTouchZoomEnabled(enabled);
    }
}
