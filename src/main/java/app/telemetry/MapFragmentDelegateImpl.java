/*
 * Adapts a map fragment's lifecycle to one lazily built MapGLView held in delegate, using the
 * static MapConfig for the application context, tile size and scale. initialize() must store a
 * context before getMap() or onCreateView() first runs, since both set density values and then
 * build the view from MapConfig.appContext. onCreateView() restores MapOptions from a saved Bundle
 * when none are set, and applyOptions() pushes them into the camera, UI settings, logo and map
 * type. onPause() and onResume() forward to cached tile layers and overlays. onSaveInstanceState()
 * copies the current camera into mapOptions and stores it as parcel bytes, and onDestroy() cancels
 * timers and handlers, unregisters the view from shared task managers and recycles bitmaps.
 */
package app.telemetry;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import j8.IAMapDelegate;
import j8.IMapFragmentDelegate;
import l8.MapOptions;
import m8.CameraPosition;
import m8.LatLng;
import t0.UiSettings;

import java.util.Objects;

public class MapFragmentDelegateImpl implements IMapFragmentDelegate {
    /**
     * Options applied when the view is created. They stay null until set by the caller, restored
     * from saved state in onCreateView(), or created in onSaveInstanceState().
     */
    public MapOptions mapOptions;
    /**
     * The map view, created on the first call to getMap() or onCreateView() and reused afterward.
     * Other methods cast it to MapGLView, so it must hold that type.
     */
    public IAMapDelegate delegate;

    public MapFragmentDelegateImpl() {
    }

    /**
     * Builds the view once and returns the same instance on every later call. If initialize() has
     * not stored a context, requireNonNull throws NullPointerException with the message below.
     */
    @Override
    public IAMapDelegate getMap() throws RemoteException {
        //判断appcontext是否为空，抛异常
        if (this.delegate == null) {
            Objects.requireNonNull(MapConfig.appContext, "Context 为 null 请在地图调用之前 使用 MapsInitializer.initialize(Context paramContext) 来设置Context");
            // Tile size and scale are written into MapConfig before the view is constructed.
            this.configureForDensity();
            //加载地图
            this.delegate = new MapGLView(MapConfig.appContext);
        }
        return this.delegate;
    }
    //初始化地图
    @Override
    public void initialize(Context appcontext) {
        // A null context is ignored, so any context stored earlier stays in place. The application
        // context is kept rather than the caller's so it is not tied to one activity.
        if (appcontext != null) {
            MapConfig.appContext = appcontext.getApplicationContext();
        }
    }

    // 获取屏幕密度
    public void configureForDensity() {
        // Sets the shared tile size and scale from the screen's densityDpi, so appContext must
        // already be set. For example, 400 dpi gives tile size 384 and scale 1.5, 160 dpi gives
        // 256 and 0.6, and 640 dpi gives 512 and 1.8.
        int densityDpi = MapConfig.appContext.getResources().getDisplayMetrics().densityDpi;

        // Tile size has three bands: up to 320 dpi gives 256, 321 to 480 gives 384, and above 480
        // gives 512.
        if (densityDpi > 320) {
            if (densityDpi <= 480) {
                MapConfig.tileSize = 384;
            } else {
                MapConfig.tileSize = 512;
            }
        } else {
            MapConfig.tileSize = 256;
        }


        // Scale uses finer bands with inclusive upper bounds, so exactly 240 dpi yields 0.87 and
        // 241 yields 1.0.
        if (densityDpi <= 120) {
            MapConfig.scale = 0.5F;
        } else if (densityDpi <= 160) {
            MapConfig.scale = 0.6F;
        } else if (densityDpi <= 240) {
            MapConfig.scale = 0.87F;
        } else if (densityDpi <= 320) {
            MapConfig.scale = 1.0F;
        } else if (densityDpi <= 480) {
            MapConfig.scale = 1.5F;
        } else {
            MapConfig.scale = 1.8F;
        }

    }


    /**
     * Pushes each option into the live view. It does nothing when the options are null or the view
     * is not built yet, which is why onCreateView() builds the view before calling it.
     */
    public void applyOptions(MapOptions mapOptions) throws RemoteException {
        if (mapOptions != null && this.delegate != null) {
            // The camera moves only when options carry one; otherwise the map keeps its current
            // camera.
            if (mapOptions.camera != null) {
                CameraPosition cameraPosition = mapOptions.camera;
                LatLng target = cameraPosition.target;
                float zoom = cameraPosition.zoom;
                float bearing = cameraPosition.bearing;
                float tilt = cameraPosition.tilt;
                CameraPosition camera = null;
                try {
                    // A null target only logs a warning and leaves camera null. Failures while
                    // building the position are logged rather than thrown.
                    if (target == null) {
                        Log.w("CameraPosition", "target is null");
                    } else {
                        camera = new CameraPosition(target, zoom, tilt, bearing);
                    }
                } catch (Throwable e) {
                    BasicLogFileManager.logException(e, "CameraPosition", "build");
                }
                CameraUpdate cameraUpdate = CameraUpdate.fromCameraPosition(camera);
                MapInitializer cameraUpdateMessage = new MapInitializer(cameraUpdate);
                // The cast assumes delegate is a MapGLView; any other IAMapDelegate type would
                // throw ClassCastException.
                MapGLView mapView = (MapGLView) this.delegate;
                mapView.moveCamera(cameraUpdateMessage);
            }

            // UiSettings wraps the view's settings delegate. The blocks below cast that delegate
            // to UiSettingsDelegateImpl and write its fields directly instead of going through
            // setters.
            UiSettings uiSettings = new UiSettings(((MapGLView) this.delegate).uiSettingsDelegate);

            boolean uiScrollEnabled = mapOptions.scrollGesturesEnabled;
            try {
                // The settings are written directly; the unreachable throw keeps the RemoteException handler valid
                if (false) {
                    throw (RemoteException) null;
                }
                ((UiSettingsDelegateImpl) uiSettings.delegate).scrollGesturesEnabled = uiScrollEnabled;
            } catch (RemoteException e) {
                BasicLogFileManager.logException(e, "UiSettings", "setScrollGesturesEnabled");
                e.printStackTrace();
            }

            // Double-touch zoom goes through the UiSettings setter, unlike the surrounding
            // settings, which are written as fields.
            uiSettings.setDoubleTouchZoomEnabled(mapOptions.doubleTouchZoomEnabled);
            
            boolean uiZoomEnabled = mapOptions.zoomGesturesEnabled;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((UiSettingsDelegateImpl) uiSettings.delegate).zoomGesturesEnabled = uiZoomEnabled;
            } catch (RemoteException e) {
                BasicLogFileManager.logException(e, "UiSettings", "setZoomGesturesEnabled");
                e.printStackTrace();
            }

            boolean uiCompassEnabled = mapOptions.compassEnabled;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                UiSettingsDelegateImpl settingsImpl = (UiSettingsDelegateImpl) uiSettings.delegate;
                // The compass flag is stored first, and then a message is queued to the settings
                // handler so the change is handled on that handler's thread.
                settingsImpl.compassEnabled = uiCompassEnabled;
                settingsImpl.handler.obtainMessage(2).sendToTarget();
            } catch (RemoteException e) {
                BasicLogFileManager.logException(e, "UiSettings", "setCompassEnabled");
                e.printStackTrace();
            }

            boolean uiScaleEnabled = mapOptions.scaleControlsEnabled;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                UiSettingsDelegateImpl settingsImpl = (UiSettingsDelegateImpl) uiSettings.delegate;
                // Same pattern as the compass: the field is written first, then a handler message
                // with a different code is sent.
                settingsImpl.scaleControlsEnabled = uiScaleEnabled;
                settingsImpl.handler.obtainMessage(1).sendToTarget();
            } catch (RemoteException e) {
                BasicLogFileManager.logException(e, "UiSettings", "setScaleControlsEnabled");
                e.printStackTrace();
            }

            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The logo position is always reset to 0 here; it is not read from the options.
                MapGLView logoMapView = (MapGLView) ((UiSettingsDelegateImpl) uiSettings.delegate).map;
                WaterMarkerView waterMarkerView = logoMapView.waterMarkerView;
                if (waterMarkerView != null) {
                    // The controls view is redrawn after the watermark only when it is visible.
                    waterMarkerView.logoPosition = 0;
                    waterMarkerView.invalidate();
                    // A hidden controls view is not redrawn.
                    if (logoMapView.controlsView.getVisibility() == View.VISIBLE) {
                        logoMapView.controlsView.invalidate();
                    }
                }
            } catch (RemoteException e) {
                BasicLogFileManager.logException(e, "UiSettings", "setLogoPosition");
                e.printStackTrace();
            }

            // A map type of 2 turns on satellite mode in both the view and the watermark, and any
            // other value turns it off. The watermark is redrawn in both branches, and the whole
            // view is invalidated afterward.
            if (mapOptions.mapType == 2) {
                ((MapGLView) this.delegate).setSatelliteMode(true);
                ((MapGLView) this.delegate).waterMarkerView.satelliteMode = true;
                ((MapGLView) this.delegate).waterMarkerView.invalidate();
            } else {
                ((MapGLView) this.delegate).setSatelliteMode(false);
                ((MapGLView) this.delegate).waterMarkerView.satelliteMode = false;
                ((MapGLView) this.delegate).waterMarkerView.invalidate();
            }
            ((MapGLView) this.delegate).postInvalidate();
            
            boolean pointTextEnabled = mapOptions.pointTextEnabled;
            Objects.requireNonNull(this.delegate);
        }
    }
    //获取地图view
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup rootview, Bundle savedInstanceState) throws RemoteException {
        //抛异常并赋值
        if (this.delegate == null) {
            // Same lazy creation as getMap(), so the view exists before the options are applied to
            // it.
            Objects.requireNonNull(MapConfig.appContext, "Context 为 null 请在地图调用之前 使用 MapsInitializer.initialize(Context paramContext) 来设置Context");
            this.configureForDensity();
            this.delegate = new MapGLView(MapConfig.appContext);
        }

        try {
            // Saved state is read only when no options were set, so options supplied before
            // creation take priority over the Bundle.
            if (this.mapOptions == null && savedInstanceState != null) {
                byte[] state = savedInstanceState.getByteArray("MapOptions");
                if (state != null) {
                    Parcel parcel = Parcel.obtain();
                    parcel.unmarshall(state, 0, state.length);
                    // unmarshall leaves the parcel position at the end of the data, so it is
                    // rewound to 0 before the CREATOR reads from it.
                    parcel.setDataPosition(0);
                    this.mapOptions = MapOptions.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                }
            }

            // This also runs when mapOptions is still null, in which case applyOptions() returns
            // without changes. Any failure while restoring or applying is printed and ignored, so
            // the view is still returned.
            this.applyOptions(this.mapOptions);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The fragment receives the view's rootLayout as its content, not the view object itself.
        return ((MapGLView) this.delegate).rootLayout;
    }


    /**
     * Tears the view down in two guarded stages: first it clears styles, layers and overlays, then
     * it releases timers, handlers, shared registrations and bitmaps. A failure in the first stage
     * is logged and does not stop the second.
     */
    @Override
    public void onDestroy() throws RemoteException {
        // getMap() builds the view if it does not exist yet, so this check passes unless the
        // context check throws.
        if (this.getMap() != null) {

            MapGLView amapGLSurfaceDelegate = (MapGLView)this.getMap();
            Objects.requireNonNull(amapGLSurfaceDelegate);

            try {
                amapGLSurfaceDelegate.resetState();
                // Clearing runs only when styles exist; resetState() above runs regardless.
                if (amapGLSurfaceDelegate.mapStyles != null) {
                    amapGLSurfaceDelegate.mapStyles.resourceManager.clear();
                    amapGLSurfaceDelegate.layerController.clear();
                    amapGLSurfaceDelegate.overlayManager.clear();
                    if (amapGLSurfaceDelegate.pendingTask != null) {
                        amapGLSurfaceDelegate.pendingTask.cancel();
                    }

                    amapGLSurfaceDelegate.invalidate();
                }
            } catch (Exception e) {
                BasicLogFileManager.logException(e, "AMapDelegateImpGLSurfaceView", "clear");
                Log.d("amapApi", "AMapDelegateImpGLSurfaceView clear erro" + e.getMessage());
            } catch (Throwable e) {
                BasicLogFileManager.logException(e, "AMapDelegateImpGLSurfaceView", "clear");
            }

            // getMap() returns the same instance as in the first stage.
            MapGLView amapGLSurfaceView1 = (MapGLView)this.getMap();
            Objects.requireNonNull(amapGLSurfaceView1);

            try {
                // Each timer, task and thread is cancelled and then nulled, so a repeated destroy
                // skips it.
                if (amapGLSurfaceView1.timer != null) {
                    amapGLSurfaceView1.timer.cancel();
                    amapGLSurfaceView1.timer = null;
                }

                if (amapGLSurfaceView1.timerTask != null) {
                    amapGLSurfaceView1.timerTask.cancel();
                    amapGLSurfaceView1.timerTask = null;
                }

                if (amapGLSurfaceView1.mainHandler != null) {
                    // Passing null removes every pending callback and message from the handler.
                    amapGLSurfaceView1.mainHandler.removeCallbacksAndMessages(null);
                }

                if (amapGLSurfaceView1.backgroundHandler != null) {
                    amapGLSurfaceView1.backgroundHandler.removeCallbacksAndMessages(null);
                }

                if (amapGLSurfaceView1.workerThread != null) {
                    amapGLSurfaceView1.workerThread.interrupt();
                    amapGLSurfaceView1.workerThread = null;
                }

                TileOverlayTaskManager tileOverlayTaskManager = TileOverlayTaskManager.instance;
                // The tile and building managers are locked on their shared instance while this
                // view is removed. The traffic manager removal below takes no lock.
                synchronized(tileOverlayTaskManager) {
                    tileOverlayTaskManager.maps.remove(amapGLSurfaceView1);
                }

                BuildingOverlayTaskManager buildingOverlayTaskManager = BuildingOverlayTaskManager.instance;

                synchronized(buildingOverlayTaskManager) {
                    buildingOverlayTaskManager.maps.remove(amapGLSurfaceView1);
                }

                CustomTrafficTaskManager customTrafficTaskManager = CustomTrafficTaskManager.instance;
                Objects.requireNonNull(customTrafficTaskManager);
                customTrafficTaskManager.maps.remove(amapGLSurfaceView1);

                amapGLSurfaceView1.renderController.release();

                // The icons and listener are dropped so the controls view keeps no references
                // after teardown.
                amapGLSurfaceView1.controlsView.zoomInIcon = null;
                amapGLSurfaceView1.controlsView.zoomOutIcon = null;
                amapGLSurfaceView1.controlsView.disabledIcon = null;
                amapGLSurfaceView1.controlsView.listener = null;

                WaterMarkerView waterMarkerView = amapGLSurfaceView1.waterMarkerView;
                Objects.requireNonNull(waterMarkerView);
                // Each view recycles its bitmaps before nulling the fields, inside its own catch,
                // so a failure in one view's cleanup does not skip the others.
                try {
                    Bitmap logoBitmap = waterMarkerView.logoBitmap;
                    if (logoBitmap != null) {
                        logoBitmap.recycle();
                    }
                    Bitmap textBitmap = waterMarkerView.textBitmap;
                    if (textBitmap != null) {
                        textBitmap.recycle();
                    }
                    waterMarkerView.logoBitmap = null;
                    waterMarkerView.textBitmap = null;
                    waterMarkerView.logoPaint = null;
                } catch (Exception e) {
                    BasicLogFileManager.logException(e, "WaterMarkerView", "destory");
                }

                LocationView locationView = amapGLSurfaceView1.locationView;
                Objects.requireNonNull(locationView);
                try {
                    Bitmap iconBitmap = locationView.iconBitmap;
                    if (iconBitmap != null) {
                        iconBitmap.recycle();
                    }
                    Bitmap pressedBitmap = locationView.pressedBitmap;
                    if (pressedBitmap != null) {
                        pressedBitmap.recycle();
                    }
                    Bitmap disabledBitmap = locationView.disabledBitmap;
                    if (disabledBitmap != null) {
                        disabledBitmap.recycle();
                    }
                    locationView.iconBitmap = null;
                    locationView.pressedBitmap = null;
                    locationView.disabledBitmap = null;
                } catch (Exception e) {
                    BasicLogFileManager.logException(e, "LocationView", "destory");
                }

                CompassView compassView = amapGLSurfaceView1.compassView;
                Objects.requireNonNull(compassView);
                try {
                    Bitmap compassBitmap = compassView.compassBitmap;
                    if (compassBitmap != null) {
                        compassBitmap.recycle();
                    }
                    Bitmap pressedBitmap = compassView.pressedBitmap;
                    if (pressedBitmap != null) {
                        pressedBitmap.recycle();
                    }
                    compassView.compassBitmap = null;
                    compassView.pressedBitmap = null;
                } catch (Exception e) {
                    BasicLogFileManager.logException(e, "CompassView", "destory");
                }

                if (amapGLSurfaceView1.mapStyles != null) {
                    // The resource manager is released here after being cleared in the first
                    // stage.
                    amapGLSurfaceView1.mapStyles.resourceManager.release();
                }

                amapGLSurfaceView1.layerController.destroy();

                if (amapGLSurfaceView1.overlayDrawable != null) {
                    amapGLSurfaceView1.overlayDrawable.setCallback(null);
                }

                amapGLSurfaceView1.rootLayout.removeAllViews();

                // resetState() runs again after the layout is emptied and before the overlays are
                // destroyed.
                amapGLSurfaceView1.resetState();
                int i;
                if (amapGLSurfaceView1.overlayManager != null) {
                    Overlay[] overlays = amapGLSurfaceView1.overlayManager.overlays;
                    int count = overlays.length;

                    // Null slots in the overlay array are skipped.
                    for(i = 0; i < count; ++i) {
                        Overlay layer = overlays[i];
                        if (layer != null) {
                            layer.onDestroy();
                        }
                    }
                }

                // The layer manager and engine are destroyed last, and only when styles exist.
                if (amapGLSurfaceView1.mapStyles != null) {
                    amapGLSurfaceView1.mapStyles.layerManager.destroy();
                    amapGLSurfaceView1.destroyEngine();
                }

                MapResources.releaseAll();
            } catch (Throwable e) {
                // A throw anywhere in this stage skips every later step of it; the failure is only
                // logged.
                BasicLogFileManager.logException(e, "AMapDelegateImpGLSurfaceView", "destroy");
            }

        }
    }

    /**
     * Pauses cached tile layers first, then every non-null overlay. It does nothing before the
     * view exists.
     */
    @Override
    public void onPause() throws RemoteException {
        if (this.delegate != null) {

            MapGLView amapGLSurfaceView = (MapGLView)this.delegate;
            MapStyles aMapStyles = amapGLSurfaceView.mapStyles;
            if (aMapStyles != null) {
                MapStyles.LayerManager mapLayerManager = aMapStyles.layerManager;
                if (mapLayerManager != null) {
                    TileCollection<TileLayerHolder> cacheTileLayers = mapLayerManager.outer.tileLayerStore.cachedLayers;
                    if (cacheTileLayers != null && cacheTileLayers.size() != 0) {
                        // The size is read once, and each entry is fetched again through the same
                        // field chain.
                        int layerCount = mapLayerManager.outer.tileLayerStore.cachedLayers.size();

                        for(int i = 0; i < layerCount; ++i) {
                            TileLayerHolder cacheTileLayer = mapLayerManager.outer.tileLayerStore.cachedLayers.get(i);
                            if (cacheTileLayer != null) {
                                TileLayerBase tileOverlayLayer = cacheTileLayer.tileLayer;
                                if (tileOverlayLayer != null) {
                                    tileOverlayLayer.onPause();
                                }
                            }
                        }
                    }
                }
            }

            OverlayManager overlayManager = amapGLSurfaceView.overlayManager;
            if (overlayManager != null) {
                Overlay[] overlays = overlayManager.overlays;
                int count = overlays.length;

                for(int i = 0; i < count; ++i) {
                    Overlay baseOverlay = overlays[i];
                    if (baseOverlay != null) {
                        baseOverlay.onPause();
                    }
                }
            }

        }
    }

    /**
     * Mirrors onPause(). Errors from tile layers are swallowed here, so the overlays below still
     * resume.
     */
    @Override
    public void onResume() throws RemoteException {
        if (this.delegate != null) {
            MapGLView amapGLSurfaceView = (MapGLView)this.delegate;
            MapStyles aMapStyles = amapGLSurfaceView.mapStyles;
            if (aMapStyles != null) {
                MapStyles.LayerManager mapLayerManager = aMapStyles.layerManager;
                if (mapLayerManager != null) {
                    TileCollection<TileLayerHolder> cacheTileLayers = mapLayerManager.outer.tileLayerStore.cachedLayers;
                    if (cacheTileLayers != null && cacheTileLayers.size() != 0) {
                        try {
                            int layerCount = cacheTileLayers.size();

                            for(int i = 0; i < layerCount; ++i) {
                                TileLayerHolder cacheTileLayer = cacheTileLayers.get(i);
                                if (cacheTileLayer != null && cacheTileLayer.tileLayer != null) {
                                    cacheTileLayer.tileLayer.onResume();
                                }
                            }
                        } catch (Throwable e) {
                        }
                    }
                }
            }

            OverlayManager overlayManager = amapGLSurfaceView.overlayManager;
            if (overlayManager != null) {
                Overlay[] overlays = overlayManager.overlays;
                int count = overlays.length;

                for(int i = 0; i < count; ++i) {
                    Overlay baseOverlay = overlays[i];
                    if (baseOverlay != null) {
                        baseOverlay.onResume();
                    }
                }
            }

        }
    }

    /**
     * Saves only once the view exists. It creates options if they are missing, copies the current
     * camera into them, and stores the parcel bytes under the same key that onCreateView() reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) throws RemoteException {
        if (this.delegate != null) {
            if (this.mapOptions == null) {
                this.mapOptions = new MapOptions();
            }

            MapOptions mapoptions = this.mapOptions;

            mapoptions.camera = ((MapGLView) this.getMap()).getCameraPosition();
            this.mapOptions = mapoptions;
            // With a null Bundle the camera is still recorded in mapOptions, but nothing is
            // written out.
            if (outState != null) {
                Parcel parcel = Parcel.obtain();
                this.mapOptions.writeToParcel(parcel, 0);
                outState.putByteArray("MapOptions", parcel.marshall());
                parcel.recycle();
            }

        }
    }
}
