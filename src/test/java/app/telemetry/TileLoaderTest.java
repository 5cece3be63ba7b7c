/*
 * Tests tile loading for a map against a local MapSdkServer. setUp points SearchSettings at the
 * server and lays out a 512 by 512 map. It then wires one TileOptions, holding a BitmapManager
 * memory cache and a URL provider, into the map's tile manager before making the TileLoader.
 * Moving the camera fills options.tiles, and the loader fetches those tiles on a worker. Because
 * fetching is asynchronous the tests poll, and they compare server request counts to tell cache
 * hits from network fetches. tearDown stops the worker before it stops the server.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import m8.CameraPosition;
import m8.LatLng;
import network.ServiceException;
import sdkserver.MapSdkServer;
import settings.SearchSettings;

@RunWith(RobolectricTestRunner.class)
public class TileLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MapSdkServer server;
    private MapGLView map;
    private TileOptions options;
    private TileLayerHolder holder;
    private TileLoader loader;

    @Before
    public void setUp() throws Exception {
        server = new MapSdkServer(0);
        SearchSettings.getInstance().server = server.url();
        MapConfig.appContext = context;
        map = new MapGLView(context);
        // Exact measure and layout give the map a fixed 512 by 512 visible area from which camera
        // moves work out the tiles to show.
        map.rootLayout.measure(View.MeasureSpec.makeMeasureSpec(512, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(512, View.MeasureSpec.EXACTLY));
        map.rootLayout.layout(0, 0, 512, 512);
        holder = new TileLayerHolder();
        options = new TileOptions();
        options.memoryCache = new BitmapManager(32, 4, false, 0, holder);
        options.tileSource = new TileUrlProvider(new MapStyles.Style(), holder);
        // The options are registered with the map's tile manager, so camera moves fill
        // options.tiles, which the tests then read.
        map.mapStyles.tileManager.tileOptionsList.add(options);
        loader = new TileLoader(map.mapStyles, context, options);
    }

    @After
    public void tearDown() {
        loader.worker.stop();
        server.stop();
    }

    private void moveTo(double lat, double lng, float zoom) {
        map.moveCamera(new MapInitializer(CameraUpdate.fromCameraPosition(new CameraPosition(new LatLng(lat, lng), zoom, 0, 0))));
    }

    private void awaitShownTilesCached() throws InterruptedException {
        // Polls every 50 ms for at most 400 rounds, about 20 seconds, until every shown tile has a
        // bitmap in the memory cache. On timeout it returns quietly and leaves the asserts to
        // fail.
        for (int i = 0; i < 400 && options.tiles.stream().anyMatch(tile -> options.memoryCache.getBitmap(tile.cacheIndex) == null); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void visibleTilesAreFetchedCachedAndRecycledThroughBitmapManager() throws Exception {
        moveTo(10, 10, 3);

        awaitShownTilesCached();
        assertTrue(holder.tileRequested);
        // One server request per shown tile means no tile was fetched twice.
        assertEquals(options.tiles.size(), server.tileRequests.get());
        for (Tile tile : options.tiles) {
            Bitmap bitmap = options.memoryCache.getBitmap(tile.cacheIndex);
            // The server is expected to paint each tile in a colour built from x, y and zoom times
            // ten. At zoom 3, a tile at x 1, y 2 reads rgb(1, 2, 30).
            assertEquals(Color.rgb(tile.x, tile.y, tile.zoom * 10), bitmap.getPixel(0, 0));
        }

        // the same view again is served from the memory cache
        moveTo(10, 10, 3);
        Thread.sleep(200);
        // The count is unchanged after the repeated move, so every tile came from the memory
        // cache.
        assertEquals(options.tiles.size(), server.tileRequests.get());
        Tile shown = options.tiles.get(0);
        assertTrue(shown.cacheIndex >= 0);

        Bitmap bitmap = options.memoryCache.getBitmap(shown.cacheIndex);
        options.memoryCache.recycleAll();
        assertTrue(bitmap.isRecycled());
        // recycleAll must free each bitmap and also forget its key, so a later lookup gives -1.
        assertEquals(-1, options.memoryCache.indexOfKey(shown.cacheKey));
    }

    @Test
    public void tilesOnDiskAreLoadedFromThereInsteadOfTheServer() throws Exception {
        options.useDiskCache = true;
        options.diskCache = new DiskCache(new File(context.getCacheDir(), "tiles"), options.memoryCache);
        moveTo(10, 10, 3);
        int shown = options.tiles.size();
        // Polls until the disk cache directory holds at least as many entries as there are shown
        // tiles, for at most about 20 seconds.
        for (int i = 0; i < 400 && options.diskCache.dir.list().length < shown; i++) {
            Thread.sleep(50);
        }
        // Emptying the memory cache makes the second move load the tiles from disk. The unchanged
        // server count checked below shows that no tile went back to the network.
        options.memoryCache.recycleAll();

        moveTo(10, 10, 3);
        awaitShownTilesCached();

        assertTrue(options.tiles.stream().allMatch(tile -> options.memoryCache.getBitmap(tile.cacheIndex) != null));
        assertEquals(shown, server.tileRequests.get());
    }

    @Test
    public void failedFetchReleasesItsTilesForTheNextTry() {
        server.stop();
        ArrayList<Tile> tiles = new ArrayList<>();
        tiles.add(new Tile(1, 2, 3, 0));

        // With the server stopped the fetch throws ServiceException, and pendingTiles must still
        // be emptied so the same tile can be requested again.
        assertThrows(ServiceException.class, () -> loader.fetchTiles(tiles));

        assertTrue(loader.pendingTiles.isEmpty());
    }

    @Test
    public void leastRecentlyUsedSlotIsReusedWhenThePoolIsFull() throws InterruptedException {
        BitmapManager pool = new BitmapManager(2, 1, false, 0, holder);
        Bitmap source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] image = png.toByteArray();

        int a = pool.putBitmap(null, image, false, null, "a");
        pool.putBitmap(null, image, false, null, "b");
        // Looking up "a" after "b" is stored marks "a" as recently used, so storing "c" then
        // evicts "b" rather than "a".
        assertEquals(a, pool.indexOfKey("a"));
        pool.putBitmap(null, image, false, null, "c");

        assertEquals(a, pool.indexOfKey("a"));
        assertEquals(-1, pool.indexOfKey("b"));
        assertTrue(pool.indexOfKey("c") >= 0);

        // an expired key stored again in a new slot is found there, past its freed slot
        BitmapManager timed = new BitmapManager(2, 1, true, 200, holder);
        timed.putBitmap(null, image, false, null, "a");
        // Sleeping 250 ms outlasts the 200 ms given to this pool, so "a" has expired by the
        // lookup.
        Thread.sleep(250);
        assertEquals(-1, timed.indexOfKey("a"));
        // The key stored again lands in slot 1, past the slot it freed, and the lookup must still
        // find it there.
        assertEquals(1, timed.putBitmap(null, image, false, null, "a"));
        assertEquals(1, timed.indexOfKey("a"));
    }
}
