package app.telemetry;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import network.ServiceException;
import worker.WorkerPool;

/**
 * A tile layer whose workers take the batches queued in tileCache, look them up on disk
 * (filterTiles) and fetch the rest (fetchTiles). The map is redrawn after each batch, and the
 * workers wait while the layer is paused.
 */
public abstract class TileLayerBase<A, B> {
    public Object map;
    public TileCache tileCache;
    public Vector<A> requestQueue;
    public WorkerPool worker;
    public final Handler workerHandler;
    public final Callable<Boolean> workerTasks = this::loadNextBatch;

    public TileLayerBase(MapStyles map, Context context) {
        this.map = map;
        workerHandler = new Handler(Looper.getMainLooper(), message -> {
            map.controller.view.invalidate();
            return true;
        });
    }

    public abstract ArrayList<B> fetchTiles(ArrayList<A> tiles) throws ServiceException;

    public abstract ArrayList<A> filterTiles(ArrayList<A> tiles);

    /** Loads one queued batch; false when none came within 100 ms. */
    @SuppressWarnings("unchecked")
    private boolean loadNextBatch() throws InterruptedException {
        ArrayList<A> batch = (ArrayList<A>) tileCache.poll(100, TimeUnit.MILLISECONDS);
        if (batch == null) {
            return false;
        }
        try {
            ArrayList<A> misses = filterTiles(batch);
            fetchTiles(misses != null ? misses : batch);
        } catch (ServiceException e) {
            ErrorLogger.log(e, "TileLayer", "fetchTiles");
        }
        return true;
    }

    public void onPause() {
        worker.paused = true;
    }

    public void onResume() {
        worker.paused = false;
    }
}
