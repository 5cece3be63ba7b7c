package app.telemetry;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import network.ServiceException;
import worker.ArrayWheelAdapter;

/**
 * Tile loader for one layer: works out which tiles cover the screen, asks the cache for the
 * missing ones, and fetches them while tracking which tiles are already in flight.
 */
public class TileLoader extends TileLayerBase<Tile, Tile> implements TileProvider {
    public TileOptions mapOptions;
    public TileSet pendingTiles = new TileSet();
    public Context context;
    public MapStyles mapView;

    /**
     * Registers itself as a listener on the map controller and starts a worker with 4 as its first
     * argument, so tile work begins as soon as the loader is built.
     */
    public TileLoader(MapStyles mapView, Context context, TileOptions mapOptions) {
        super(mapView, context);
        this.mapOptions = mapOptions;
        this.context = context;
        tileCache = new TileCache();
        mapView.controller.listeners.add(this);
        this.mapView = mapView;
        // Keeps a request queue the base class may already have created.
        if (requestQueue == null)
            requestQueue = new Vector<>();
        worker = new ArrayWheelAdapter(4, workerHandler, workerTasks);
        worker.start();
    }

    @Override
    public void updateTiles(boolean force, boolean overlay) {
        // Does nothing unless a tile manager holds at least one layer option and this layer is
        // visible.
        if (!(map != null
                && ((MapStyles)map).tileManager != null
                && ((MapStyles)map).tileManager.tileOptionsList != null
                && ((MapStyles)map).tileManager.tileOptionsList.size() > 0 && mapOptions.visible)) {
            return;
        }
        Projection provider = ((MapStyles)map).projection;
        GeoPoint mapCenter = ((MapStyles)map).projection.center;
        double tileSize = ((MapStyles)map).projection.scale;
        int screenWidth = MapConfig.screenWidth;
        int screenHeight = MapConfig.screenHeight;
        // Grid origin: x grows right from worldStart and y grows down from worldStartY.
        double worldStart = -2.003750834E7;
        double worldStartY = 2.003750834E7;
        // indices of the tile that holds the map center
        int leftTop2Ix = (int) ((mapCenter.getX() - worldStart) / (tileSize * (double) provider.tilePixels));
        int leftTop2Iy = (int) ((worldStartY - mapCenter.getY()) / (tileSize * (double) provider.tilePixels));
        double leftTop2Mx = worldStart + tileSize * (double) (leftTop2Ix * provider.tilePixels);
        double leftTop2My = worldStartY - tileSize * (double) (leftTop2Iy * provider.tilePixels);
        int centerTile2Ix = leftTop2Ix;
        double centerTile2Mx = leftTop2Mx;
        int centerTile2Iy = leftTop2Iy;
        double centerTile2My = leftTop2My;
        GeoPoint mapCenterTile2GeoRef1 = new GeoPoint(centerTile2Mx, centerTile2My, false);
        PointF centerTilePixel2dC = provider.geoToPixel(mapCenterTile2GeoRef1, mapCenter, provider.screenCenter, tileSize);
        Tile centerTile =
                new Tile(centerTile2Ix, centerTile2Iy, provider.zoomLevel(), -1);
        centerTile.screenPoint = centerTilePixel2dC;
        ArrayList tiles2 = new ArrayList();
        tiles2.add(centerTile);
        // walk outward ring by ring until a whole ring adds no visible tile
        int maxNum = 1;
        // Ring n has 8n cells: e.g. ring 1 is the full rows above and below (3 + 3) plus the two
        // side cells of the center row.
        try {
            do {
                boolean appended = false;
                // Top and bottom rows include the corners, so the column loop below stops short of
                // them to avoid adding a corner twice.
                for (int currentRingX = centerTile2Ix - maxNum; currentRingX <= centerTile2Ix + maxNum; currentRingX++) {
                    int currentRingY = centerTile2Iy + maxNum;
                    PointF pixel2d = provider.tilePixel(
                            currentRingX,
                            currentRingY,
                            centerTile2Ix,
                            centerTile2Iy,
                            centerTilePixel2dC,
                            screenWidth,
                            screenHeight
                    );
                    // A null from tilePixel leaves that cell out of the visible set.
                    if (pixel2d != null) {
                        appended = true;
                        Tile tile2 =
                                new Tile(currentRingX, currentRingY, provider.zoomLevel(), -1);
                        tile2.screenPoint = pixel2d;
                        tiles2.add(tile2);
                    }

                    PointF pixelInScreen = provider.tilePixel(currentRingX, centerTile2Iy - maxNum, centerTile2Ix, centerTile2Iy, centerTilePixel2dC, screenWidth, screenHeight);
                    if (pixelInScreen != null) {
                        appended = true;
                        Tile tile2 = new Tile(currentRingX, centerTile2Iy - maxNum, provider.zoomLevel(), -1);
                        tile2.screenPoint = pixelInScreen;
                        tiles2.add(tile2);
                    }
                }
                for (int k = centerTile2Iy + maxNum - 1; k > centerTile2Iy - maxNum; k--) {
                    PointF pt2=provider.tilePixel(centerTile2Ix + maxNum, k, centerTile2Ix, centerTile2Iy, centerTilePixel2dC, screenWidth, screenHeight);
                    if (pt2!=null) {
                        appended=true;
                        Tile tile2 = new Tile(centerTile2Ix + maxNum, k, provider.zoomLevel(), -1);
                        tile2.screenPoint = pt2;
                        tiles2.add(tile2);
                    }
                    PointF pt3=provider.tilePixel(centerTile2Ix - maxNum, k, centerTile2Ix, centerTile2Iy, centerTilePixel2dC, screenWidth, screenHeight);
                    if (pt3!=null) {
                        appended=true;
                        Tile tile2 = new Tile(centerTile2Ix - maxNum, k, provider.zoomLevel(), -1);
                        tile2.screenPoint = pt3;
                        tiles2.add(tile2);
                    }
                }

                // The loop ends on the first ring that contributes no tile.
                if (!appended) {
                    break;
                }
                ++maxNum;

            } while (true);

        } catch (Error e) {
            // An Error is logged and the tiles found so far are still used.
            CrashLogger.log(e, "MapProjection", "getTilesInDomain");
        }


        ArrayList arrayList = tiles2;
        if (arrayList.size() <= 0)
            return;
        TileOptions options = this.mapOptions;
        float zoom = ((MapStyles) map).controller.getZoom();
        ArrayList array = null;
        if (options != null && options.visible && options.tiles != null) {
            // The layer's tile list is emptied on every call, so outside the zoom range the layer
            // shows nothing.
            options.tiles.clear();
            int size = arrayList.size();
            // Both zoom bounds are inclusive.
            if (!(zoom > options.maxZoom) && !(zoom < options.minZoom) && size > 0) {
                array = new ArrayList();
                try {
                    for (int i = 0; i < size; i++) {
                        Tile tile = (Tile) arrayList.get(i);
                        if (tile != null) {
                            int index = options.memoryCache.indexOfKey(tile.cacheKey);
                            Tile visibleTile = new Tile(tile.x, tile.y, tile.zoom, options.layerIndex);
                            visibleTile.cacheIndex = index;
                            visibleTile.screenPoint = tile.screenPoint;
                            options.tiles.add(visibleTile);
                            // tiles missing from the cache and not already requested get loaded
                            if (visibleTile.cacheIndex < 0 && !overlay && !pendingTiles.contains(visibleTile)) {
                                if (!options.useDiskCache) {
                                    // Without a disk cache the tile is marked with status -1
                                    // before it is queued.
                                    visibleTile.status = -1;
                                }
                                array.add(visibleTile);
                            }
                        }
                    }
                } catch (Throwable e) {
                    // keep the tiles collected so far
                }
            }
        }
        if (array != null) {
            if (this.tileCache != null && array.size() != 0)
                this.tileCache.addTiles(array, true);
            array.clear();
        }
        arrayList.clear();
        ((MapStyles)map).controller.view.invalidate();
    }

    @Override
    public ArrayList<Tile> fetchTiles(ArrayList<Tile> arrayList) throws ServiceException {
        // An empty input returns null rather than an empty list.
        if (arrayList.size() == 0) {
            arrayList = null;
        } else {
            ArrayList arrayList2 = arrayList;

            if (map == null || ((MapStyles)map).tileManager == null || ((MapStyles)map).tileManager.tileOptionsList == null) {
                arrayList = null;
            } else {
                // drop tiles that are already being loaded, mark the rest as pending
                for (int i = 0, n = ((ArrayList)arrayList2).size(); i < n;) {
                    TileSet tileSet = pendingTiles;
                    Tile tile = (Tile) ((ArrayList)arrayList2).get(i);

                    boolean flag;
                    // The check and add happen under one lock so two callers cannot both claim the
                    // same tile.
                    synchronized (tileSet) {
                        if (tileSet.contains(tile)) {
                            flag = false;
                        } else {
                            tileSet.add(tile);
                            flag = true;
                        }
                    }

                    // Removes from the caller's list; the index stays put so the next tile,
                    // shifted into this slot, is checked too.
                    if (!flag) {
                        ((ArrayList)arrayList2).remove(i);
                        n--;
                    } else {
                        i++;
                    }
                }

                ArrayList tiles;
                // Returns null when every tile was already pending.
                if (((ArrayList)arrayList2).size() == 0) {
                    tiles = null;
                } else {
                    tiles = null;
                    // With no tile source nothing is sent, but the claimed tiles are still
                    // released below.
                    if (mapOptions.tileSource != null) {
                        TileRequest request = new TileRequest(context, (ArrayList) arrayList2, null);
                        request.options = mapOptions;
                        try {
                            tiles = (ArrayList) request.send(request.prepare());
                        } catch (ServiceException se) {
                            arrayList2 = new ArrayList();
                            for( Tile tile : (ArrayList<Tile>)request.tiles) {
                                arrayList2.add(new Tile(tile));
                            }
                            synchronized (pendingTiles) {
                                pendingTiles.removeAll(arrayList2);
                            }
                            throw new ServiceException(se.errorMessage);
                        }
                        catch (Throwable e) {
                            // Any other failure is logged and treated as an empty result.
                            CrashLogger.log(e, "ProtocalHandler", "GetDataMayThrow");
                            tiles = null;
                        }
                        request.options = null;
                    }

                    // Releasing the claims lets these tiles be requested again on a later pass.
                    if (pendingTiles != null) {
                        int n = ((ArrayList)arrayList2).size();
                        if (n != 0) {
                            for (int i = 0; i < n; i++) {
                                TileSet tileSet = pendingTiles;
                                Tile tile = (Tile) ((ArrayList)arrayList2).get(i);
                                synchronized (tileSet) {
                                    tileSet.remove(tile);
                                }

                            }
                        }
                    }

                    if (map != null && ((MapStyles)map).tileManager != null)
                        ((MapStyles)map).tileManager.update();
                }
                arrayList = tiles;
            }

        }
        return arrayList;
    }

    @Override
    public ArrayList<Tile> filterTiles(ArrayList<Tile> list) {

        ArrayList vector = null;

        // Returns null for a null or empty list or when no tile manager is set.
        if (list == null || list.size() == 0 || (map == null || ((MapStyles)map).tileManager == null || ((MapStyles)map).tileManager.tileOptionsList == null))
            return null;

        int n = ((ArrayList)list).size();
        int j = -1;
        int i = 0;
        ArrayList vector1 = null;
        while (i < n) {
            Tile tile = (Tile) ((ArrayList)list).get(i);
            if (tile != null) {
                ((MapStyles)map).tileManager.tileOptionsList.size();
                // Without a disk cache a tile is neither removed from the list nor returned.
                if (mapOptions.useDiskCache) {
                    j = -1;
                    try {
                        j = mapOptions.diskCache.loadIndex(tile);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // A disk hit removes the tile from the caller's list; the i-- offsets the i++
                    // below so the shifted tile is checked next.
                    if (j >= 0) {
                        ((ArrayList)list).remove(i);
                        n--;
                        i--;
                        if (this.mapOptions.tiles != null) {
                            TileCollection tileSet = this.mapOptions.tiles;
                            synchronized (tileSet) {
                                Iterator tileIterator = tileSet.iterator();
                                do {
                                    if (!tileIterator.hasNext()) {
                                        break;
                                    }
                                    Tile tile1 = (Tile) tileIterator.next();
                                    // Only the first matching shown tile gets the disk index, and
                                    // the manager is refreshed.
                                    if (tile1 != null && tile1.equals(tile)) {
                                        tile1.cacheIndex = j;
                                        ((MapStyles)map).tileManager.update();
                                        break;
                                    }
                                } while (true);
                            }

                        }
                    } else {
                        if (vector1 == null) {
                            vector1 = new ArrayList();
                        }

                        // Misses are returned as copies with status -1; the result is null when
                        // every tile was found on disk.
                        Tile tile1 = new Tile(tile);
                        tile1.status = -1;
                        vector1.add(tile1);
                    }
                }
            }
            i++;
        }
        vector = vector1;
        return vector;
    }
}
