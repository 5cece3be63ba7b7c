/*
 * Builds a FrameLayout holding this view, placeholder-drawn watermark, compass, location and zoom
 * controls and a hidden scale view, and registers itself with three overlay task managers.
 * onSizeChanged writes the size into the static MapConfig and centres the projection. moveCamera
 * then updates the camera, controller zoom and projection, and has every listening TileProvider
 * refresh its tiles. resetState empties that listener list, so later moves refresh nothing.
 */
package app.telemetry;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Timer;
import java.util.TimerTask;

import j8.IAMapDelegate;
import m8.CameraPosition;
import m8.LatLng;

/**
 * Stand-in for the map engine's GL surface view: it keeps the camera, the projection, the controls
 * and the tile layers' model, and tells the layers when the camera moves, but renders no map.
 */
public class MapGLView extends View implements IAMapDelegate {
    public final FrameLayout rootLayout;
    public final IUiSettingsDelegate uiSettingsDelegate = new UiSettingsDelegateImpl(this);
    public final WaterMarkerView waterMarkerView;
    public final ZoomControlsView controlsView;
    public final LocationView locationView;
    public final CompassView compassView;
    public final View scaleView;
    public MapStyles mapStyles = new MapStyles(this);
    public final MapStyles.LayerManager layerController = mapStyles.layerManager;
    public final OverlayManager overlayManager = new OverlayManager();
    public final MapStyles.ResourceManager renderController = new MapStyles.ResourceManager();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // the engine's timers, background work and overlay drawable; this stand-in starts none
    public TimerTask pendingTask;
    public Timer timer;
    public TimerTask timerTask;
    public Handler backgroundHandler;
    public Thread workerThread;
    public Drawable overlayDrawable;
    public boolean satelliteMode;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 3, 0, 0);

    public MapGLView(Context context) {
        super(context);
        mapStyles.projection.tilePixels = MapConfig.tileSize;
        mapStyles.projection.moveTo(camera.target, camera.zoom);
        waterMarkerView = new WaterMarkerView(context, MapResources.placeholder(24, Color.BLUE), MapResources.placeholder(24, Color.WHITE));
        controlsView = new ZoomControlsView(context, MapResources.placeholder(32, Color.DKGRAY),
                MapResources.placeholder(32, Color.GRAY), MapResources.placeholder(32, Color.LTGRAY));
        locationView = new LocationView(context, MapResources.placeholder(32, Color.GREEN),
                MapResources.placeholder(32, Color.rgb(0, 100, 0)), MapResources.placeholder(32, Color.LTGRAY));
        compassView = new CompassView(context, MapResources.placeholder(32, Color.RED), MapResources.placeholder(32, Color.rgb(128, 0, 0)));
        scaleView = new View(context);
        scaleView.setVisibility(View.GONE);
        rootLayout = new FrameLayout(context);
        rootLayout.addView(this);
        rootLayout.addView(waterMarkerView);
        rootLayout.addView(scaleView, new FrameLayout.LayoutParams(96, 8, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        rootLayout.addView(compassView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        rootLayout.addView(locationView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        rootLayout.addView(controlsView, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        TileOverlayTaskManager.instance.maps.add(this);
        BuildingOverlayTaskManager.instance.maps.add(this);
        CustomTrafficTaskManager.instance.maps.add(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        MapConfig.screenWidth = w;
        MapConfig.screenHeight = h;
        mapStyles.projection.screenCenter.set(w / 2f, h / 2f);
    }

    /** Moves the camera and tells the tile layers; an update without a position is ignored. */
    public void moveCamera(MapInitializer message) {
        CameraPosition position = message.update.position;
        if (position != null) {
            camera = position;
            mapStyles.controller.zoom = position.zoom;
            mapStyles.projection.moveTo(position.target, position.zoom);
            for (TileProvider layer : mapStyles.controller.listeners) {
                layer.updateTiles(false, false);
            }
        }
    }

    public void setSatelliteMode(boolean on) {
        satelliteMode = on;
        invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Stops telling the tile layers about camera moves. */
    public void resetState() {
        if (mapStyles != null) {
            mapStyles.controller.listeners.clear();
        }
    }

    public void destroyEngine() {
        mapStyles = null;
    }
}
