/*
 * Works out which map tiles cover the screen, records them on the layer's options, and loads the
 * tiles that are not in memory. updateTiles finds the tile under the map centre and grows square
 * rings around it until a ring adds nothing visible; uncached tiles then go to tileCache.
 * fetchTiles claims tiles in the shared pendingTiles set so the same tile is not requested twice
 * at once, sends one TileRequest, and releases the claims afterwards. filterTiles checks the disk
 * cache, gives cache indexes to displayed tiles on a hit, and returns copies of the misses.
 */
package app.telemetry;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import network.ServiceException;
import worker.WorkerPool;

public class TileLoader extends TileLayerBase<Tile, Tile> implements TileProvider {
    public TileOptions mapOptions;
    public TileSet pendingTiles = new TileSet();
    public Context context;
    public MapStyles mapView;

    public TileLoader(MapStyles mapView, Context context, TileOptions mapOptions) {
        super(mapView, context);
        this.mapOptions = mapOptions;
        this.context = context;
        tileCache = new TileCache();
        // Registers this loader with the map controller's listeners.
        mapView.controller.listeners.add(this);
        this.mapView = mapView;
        // requestQueue is inherited and is only created here when the base class left it null.
        if (requestQueue == null)
            requestQueue = new Vector<>();
        // Starts four workers that share the base class's handler and task list.
        worker = new WorkerPool(4, workerHandler, workerTasks);
        worker.start();
    }

    @Override
    public void updateTiles(boolean force, boolean overlay) {
        // Returns without changes when there is no map, no tile options, or the layer is hidden.
        if (!(map != null
                && ((MapStyles)map).tileManager != null
                && ((MapStyles)map).tileManager.tileOptionsList != null
                && ((MapStyles)map).tileManager.tileOptionsList.size() > 0 && mapOptions.visible)) {
            return;
        }
        Projection projection = ((MapStyles)map).projection;
        GeoPoint mapCenter = ((MapStyles)map).projection.center;
        double tileSize = ((MapStyles)map).projection.scale;
        int screenWidth = MapConfig.screenWidth;
        int screenHeight = MapConfig.screenHeight;
        // worldStart and worldStartY are the left and top edges of the tile grid; x indices grow
        // to the right of worldStart and y indices grow downward from worldStartY.
        double worldStart = -2.003750834E7;
        double worldStartY = 2.003750834E7;
        // indices of the tile that holds the map center
        int centerX = (int) ((mapCenter.getX() - worldStart) / (tileSize * (double) projection.tilePixels));
        int centerY = (int) ((worldStartY - mapCenter.getY()) / (tileSize * (double) projection.tilePixels));
        // Left edge of the centre tile; in the example above this is worldStart + 10 * 512 =
        // worldStart + 5120.
        double centerLeft = worldStart + tileSize * (double) (centerX * projection.tilePixels);
        double centerTop = worldStartY - tileSize * (double) (centerY * projection.tilePixels);
        GeoPoint centerCorner = new GeoPoint(centerLeft, centerTop, false);
        // The screen pixel of the centre tile's top-left corner; every other tile is placed
        // relative to it.
        PointF centerPixel = projection.geoToPixel(centerCorner, mapCenter, projection.screenCenter, tileSize);
        Tile centerTile =
                new Tile(centerX, centerY, projection.zoomLevel(), -1);
        centerTile.screenPoint = centerPixel;
        ArrayList tiles = new ArrayList();
        tiles.add(centerTile);
        // walk outward ring by ring until a whole ring adds no visible tile
        int maxNum = 1;
        try {
            do {
                boolean appended = false;
                // This loop covers the ring's bottom and top rows, corners included. A null from
                // tilePixel is treated as not visible, and the tile is skipped.
                for (int currentRingX = centerX - maxNum; currentRingX <= centerX + maxNum; currentRingX++) {
                    int currentRingY = centerY + maxNum;
                    PointF bottomPixel = projection.tilePixel(
                            currentRingX,
                            currentRingY,
                            centerX,
                            centerY,
                            centerPixel,
                            screenWidth,
                            screenHeight
                    );
                    if (bottomPixel != null) {
                        appended = true;
                        Tile tile =
                                new Tile(currentRingX, currentRingY, projection.zoomLevel(), -1);
                        tile.screenPoint = bottomPixel;
                        tiles.add(tile);
                    }

                    PointF topPixel = projection.tilePixel(currentRingX, centerY - maxNum, centerX, centerY, centerPixel, screenWidth, screenHeight);
                    if (topPixel != null) {
                        appended = true;
                        Tile tile = new Tile(currentRingX, centerY - maxNum, projection.zoomLevel(), -1);
                        tile.screenPoint = topPixel;
                        tiles.add(tile);
                    }
                }
                // The side columns leave out the top and bottom rows so the corners are not added
                // twice; for r = 1, k only takes the value centerY.
                for (int k = centerY + maxNum - 1; k > centerY - maxNum; k--) {
                    PointF rightPixel=projection.tilePixel(centerX + maxNum, k, centerX, centerY, centerPixel, screenWidth, screenHeight);
                    if (rightPixel!=null) {
                        appended=true;
                        Tile tile = new Tile(centerX + maxNum, k, projection.zoomLevel(), -1);
                        tile.screenPoint = rightPixel;
                        tiles.add(tile);
                    }
                    PointF leftPixel=projection.tilePixel(centerX - maxNum, k, centerX, centerY, centerPixel, screenWidth, screenHeight);
                    if (leftPixel!=null) {
                        appended=true;
                        Tile tile = new Tile(centerX - maxNum, k, projection.zoomLevel(), -1);
                        tile.screenPoint = leftPixel;
                        tiles.add(tile);
                    }
                }

                // The walk stops at the first ring that adds no visible tile.
                if (!appended) {
                    break;
                }
                ++maxNum;

            } while (true);

        } catch (Error e) {
            // An Error stops the walk, and the tiles found so far are still used.
            CrashLogger.log(e, "MapProjection", "getTilesInDomain");
        }


        if (tiles.size() <= 0)
            return;
        TileOptions options = this.mapOptions;
        float zoom = ((MapStyles) map).controller.getZoom();
        ArrayList missing = null;
        if (options != null && options.visible && options.tiles != null) {
            // The layer's tile list is rebuilt on each call; when zoom is outside minZoom..maxZoom
            // it stays empty and nothing is requested.
            options.tiles.clear();
            int size = tiles.size();
            if (!(zoom > options.maxZoom) && !(zoom < options.minZoom) && size > 0) {
                missing = new ArrayList();
                try {
                    for (int i = 0; i < size; i++) {
                        Tile tile = (Tile) tiles.get(i);
                        if (tile != null) {
                            // A negative index means the tile is not in the memory cache.
                            int index = options.memoryCache.indexOfKey(tile.cacheKey);
                            Tile visibleTile = new Tile(tile.x, tile.y, tile.zoom, options.layerIndex);
                            visibleTile.cacheIndex = index;
                            visibleTile.screenPoint = tile.screenPoint;
                            options.tiles.add(visibleTile);
                            // tiles missing from the cache and not already requested get loaded
                            if (visibleTile.cacheIndex < 0 && !overlay && !pendingTiles.contains(visibleTile)) {
                                if (!options.useDiskCache) {
                                    // With the disk cache off, the tile gets status -1 before it
                                    // is queued, the same value filterTiles gives its misses.
                                    visibleTile.status = -1;
                                }
                                missing.add(visibleTile);
                            }
                        }
                    }
                } catch (Throwable e) {
                    // keep the tiles collected so far
                }
            }
        }
        if (missing != null) {
            if (this.tileCache != null && missing.size() != 0)
                this.tileCache.addTiles(missing, true);
            missing.clear();
        }
        tiles.clear();
        ((MapStyles)map).controller.view.invalidate();
    }

    @Override
    public ArrayList<Tile> fetchTiles(ArrayList<Tile> tiles) throws ServiceException {
        // An empty input gives null.
        if (tiles.size() == 0) {
            tiles = null;
        } else {
            // claimed is the caller's own list, so the removals below also shorten the caller's
            // list.
            ArrayList claimed = tiles;

            if (map == null || ((MapStyles)map).tileManager == null || ((MapStyles)map).tileManager.tileOptionsList == null) {
                tiles = null;
            } else {
                // drop tiles that are already being loaded, mark the rest as pending
                for (int i = 0, n = claimed.size(); i < n;) {
                    // The check and the add happen under one lock on pendingTiles, so two workers
                    // cannot both claim the same tile.
                    TileSet tileSet = pendingTiles;
                    Tile tile = (Tile) claimed.get(i);

                    boolean added;
                    synchronized (tileSet) {
                        if (tileSet.contains(tile)) {
                            added = false;
                        } else {
                            tileSet.add(tile);
                            added = true;
                        }
                    }

                    if (!added) {
                        // i is not advanced after a removal, because the next element moves down
                        // into index i.
                        claimed.remove(i);
                        n--;
                    } else {
                        i++;
                    }
                }

                ArrayList fetched;
                // When every tile was already pending, no request is sent and the result is null.
                if (claimed.size() == 0) {
                    fetched = null;
                } else {
                    fetched = null;
                    // With no tileSource, fetched stays null, but the claims are still released
                    // below.
                    if (mapOptions.tileSource != null) {
                        TileRequest request = new TileRequest(context, claimed, null);
                        request.options = mapOptions;
                        try {
                            fetched = request.send(request.prepare());
                        } catch (ServiceException se) {
                            // On a ServiceException the request's tiles are copied and removed
                            // from pendingTiles, then a new ServiceException with the same message
                            // is thrown. The release loop below is not reached on this path.
                            claimed = new ArrayList();
                            for( Tile tile : request.tiles) {
                                claimed.add(new Tile(tile));
                            }
                            synchronized (pendingTiles) {
                                pendingTiles.removeAll(claimed);
                            }
                            throw new ServiceException(se.errorMessage);
                        }
                        catch (Throwable e) {
                            // Any other failure is logged and gives a null result; execution
                            // continues to the release step.
                            CrashLogger.log(e, "ProtocalHandler", "GetDataMayThrow");
                            fetched = null;
                        }
                        request.options = null;
                    }

                    // Releases every claim from this call so later updates can request these tiles
                    // again.
                    if (pendingTiles != null) {
                        int n = claimed.size();
                        if (n != 0) {
                            for (int i = 0; i < n; i++) {
                                TileSet tileSet = pendingTiles;
                                Tile tile = (Tile) claimed.get(i);
                                synchronized (tileSet) {
                                    tileSet.remove(tile);
                                }

                            }
                        }
                    }

                    // Tells the tile manager to refresh after the fetch, whether it succeeded or
                    // not.
                    if (map != null && ((MapStyles)map).tileManager != null)
                        ((MapStyles)map).tileManager.update();
                }
                tiles = fetched;
            }

        }
        return tiles;
    }

    @Override
    public ArrayList<Tile> filterTiles(ArrayList<Tile> list) {

        // Returns null for a null or empty list, or when the map or its tile options are missing.
        if (list == null || list.size() == 0 || (map == null || ((MapStyles)map).tileManager == null || ((MapStyles)map).tileManager.tileOptionsList == null))
            return null;

        int n = list.size();
        int diskIndex = -1;
        int i = 0;
        ArrayList misses = null;
        while (i < n) {
            Tile tile = list.get(i);
            if (tile != null) {
                ((MapStyles)map).tileManager.tileOptionsList.size();
                // With the disk cache off, no tile is removed or reported, so the method returns
                // null.
                if (mapOptions.useDiskCache) {
                    diskIndex = -1;
                    try {
                        // A load failure is printed and counts as a miss, because diskIndex stays
                        // -1.
                        diskIndex = mapOptions.diskCache.loadIndex(tile);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Disk hits are removed from the input list. Decrementing i cancels the i++ at
                    // the end of the loop, so the element that moves into this index is still
                    // checked.
                    if (diskIndex >= 0) {
                        list.remove(i);
                        n--;
                        i--;
                        // The first displayed tile equal to the hit takes the disk index, and the
                        // tile manager refreshes once.
                        if (this.mapOptions.tiles != null) {
                            TileCollection tileSet = this.mapOptions.tiles;
                            synchronized (tileSet) {
                                Iterator tileIterator = tileSet.iterator();
                                do {
                                    if (!tileIterator.hasNext()) {
                                        break;
                                    }
                                    Tile shown = (Tile) tileIterator.next();
                                    if (shown != null && shown.equals(tile)) {
                                        shown.cacheIndex = diskIndex;
                                        ((MapStyles)map).tileManager.update();
                                        break;
                                    }
                                } while (true);
                            }

                        }
                    } else {
                        if (misses == null) {
                            misses = new ArrayList();
                        }

                        // Misses are returned as copies with status -1, and the originals stay in
                        // the input list.
                        Tile miss = new Tile(tile);
                        miss.status = -1;
                        misses.add(miss);
                    }
                }
            }
            i++;
        }
        // The result is null when no tile was a miss.
        return misses;
    }
}
