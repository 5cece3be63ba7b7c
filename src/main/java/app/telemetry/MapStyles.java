package app.telemetry;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The model behind one map view: its resources, tile layers, camera controller and projection. */
public class MapStyles {
    public final ResourceManager resourceManager = new ResourceManager();
    public final LayerManager layerManager = new LayerManager(this);
    /** where the cached tile layers are kept */
    public final LayerManager tileLayerStore = layerManager;
    public final Controller controller;
    public final TileManager tileManager = new TileManager();
    public final Projection projection = new Projection();

    public MapStyles(View view) {
        controller = new Controller(view);
    }

    /** A map style that tile URLs are made for. */
    public static class Style {
    }

    /** The styles' images and the render state; release frees them for good. */
    public static class ResourceManager {
        public boolean released;

        public void clear() {
        }

        public void release() {
            released = true;
        }
    }

    public static class LayerManager {
        public final MapStyles outer;
        public final TileCollection<TileLayerHolder> cachedLayers = new TileCollection<>();

        public LayerManager(MapStyles outer) {
            this.outer = outer;
        }

        /** Takes every layer off the map. */
        public void clear() {
            outer.tileManager.tileOptionsList.clear();
        }

        /** Stops the workers of the cached tile layers and drops them. */
        public void destroy() {
            for (TileLayerHolder holder : cachedLayers) {
                if (holder != null && holder.tileLayer != null) {
                    holder.tileLayer.worker.stop();
                }
            }
            cachedLayers.clear();
        }
    }

    /** Holds the zoom and tells the tile layers when the camera moved. */
    public static class Controller {
        public final List<TileProvider> listeners = new CopyOnWriteArrayList<>();
        public final View view;
        public float zoom = 10;

        public Controller(View view) {
            this.view = view;
        }

        public float getZoom() {
            return zoom;
        }
    }

    /** The tile layers shown; update redraws the map. */
    public class TileManager {
        public final List<TileOptions> tileOptionsList = new ArrayList<>();

        public void update() {
            controller.view.postInvalidate();
        }
    }
}
