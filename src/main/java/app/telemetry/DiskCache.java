package app.telemetry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Tile images kept as files in dir, loaded into the memory cache on a hit. */
public class DiskCache {
    public final File dir;
    public final BitmapManager memoryCache;

    public DiskCache(File dir, BitmapManager memoryCache) {
        this.dir = dir;
        this.memoryCache = memoryCache;
        dir.mkdirs();
    }

    /** The memory cache slot the tile's image was loaded into, or -1 when it is not on disk. */
    public int loadIndex(Tile tile) throws IOException {
        File file = new File(dir, tile.cacheKey);
        if (!file.exists()) {
            return -1;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            for (int n = 0; n < data.length; ) {
                n += in.read(data, n, data.length - n);
            }
        }
        return memoryCache.putBitmap(null, data, false, null, tile.cacheKey);
    }

    public void save(Tile tile, byte[] data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(dir, tile.cacheKey))) {
            out.write(data);
        }
    }
}
