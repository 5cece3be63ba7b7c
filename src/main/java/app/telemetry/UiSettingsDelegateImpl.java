/*
 * Holds one map's gesture and control flags, plus a main-looper Handler that applies the scale-bar
 * and compass flags to the map's views. The handler reads the flag fields when it runs, so a flag
 * must be set before its message is sent.
 */
package app.telemetry;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import j8.IAMapDelegate;

/** The UI flags of one map. Message 1 shows or hides its scale bar, message 2 its compass. */
public class UiSettingsDelegateImpl implements IUiSettingsDelegate {
    public boolean scrollGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;
    public boolean doubleTouchZoomEnabled = true;
    public boolean compassEnabled;
    public boolean scaleControlsEnabled;
    public final IAMapDelegate map;
    public final Handler handler;

    public UiSettingsDelegateImpl(IAMapDelegate map) {
        this.map = map;
        // Every message casts the delegate to MapGLView, so the map passed in must be one. A
        // message other than 1 or 2 changes nothing but is still reported as handled.
        handler = new Handler(Looper.getMainLooper(), message -> {
            MapGLView view = (MapGLView) this.map;
            if (message.what == 1) {
                view.scaleView.setVisibility(scaleControlsEnabled ? View.VISIBLE : View.GONE);
            } else if (message.what == 2) {
                view.compassView.setVisibility(compassEnabled ? View.VISIBLE : View.GONE);
            }
            return true;
        });
    }

    /**
     * Only stores the flag; unlike the scale bar and compass, it sends no message.
     */
    @Override
    public void setDoubleTouchZoomEnabled(boolean enabled) {
        doubleTouchZoomEnabled = enabled;
    }
}
