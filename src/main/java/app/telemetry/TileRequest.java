package app.telemetry;

import android.content.Context;

import java.util.ArrayList;

import network.ServiceException;

/** Downloads tiles from options.tileSource into options.memoryCache, and to disk when that cache is on. */
public class TileRequest extends BaseRequest {
    public TileOptions options;
    public final ArrayList<Tile> tiles;
    private String url;

    public TileRequest(Context context, ArrayList<Tile> tiles, RequestConfig config) {
        super(context, config);
        this.tiles = tiles;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /** The URL of each tile, in list order. */
    public ArrayList<String> prepare() {
        ArrayList<String> urls = new ArrayList<>();
        for (Tile tile : tiles) {
            urls.add(options.tileSource.getTileUrl(tile.x, tile.y, tile.zoom));
        }
        return urls;
    }

    /** Fetches each URL and returns the tiles that were decoded into the memory cache. */
    public ArrayList<Tile> send(ArrayList<String> urls) throws ServiceException {
        ArrayList<Tile> fetched = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            Tile tile = tiles.get(i);
            url = urls.get(i);
            try {
                byte[] data = HttpExecutor.getInstance(false).send(this);
                tile.cacheIndex = options.memoryCache.putBitmap(null, data, false, null, tile.cacheKey);
                if (options.useDiskCache) {
                    options.diskCache.save(tile, data);
                }
            } catch (NetworkException e) {
                throw new ServiceException(e.errorInfo);
            } catch (java.io.IOException e) {
                ErrorLogger.log(e, "TileRequest", "save");
            }
            if (tile.cacheIndex >= 0) {
                fetched.add(tile);
            }
        }
        return fetched;
    }
}
