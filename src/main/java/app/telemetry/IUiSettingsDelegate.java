/*
 * Lets a caller turn double-tap zooming on or off for a map.
 */
package app.telemetry;

import android.os.RemoteException;

public interface IUiSettingsDelegate {
    void setDoubleTouchZoomEnabled(boolean enabled) throws RemoteException;
}
