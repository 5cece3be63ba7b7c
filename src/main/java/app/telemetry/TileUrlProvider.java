/*
 * Builds one map tile URL: it flags the holder that a tile was requested, picks a numbered host at
 * random, chooses the host prefix by MapConfig.tileServerType, then formats zoom, x, y and
 * language into the query pattern.
 */
package app.telemetry;

import util.PathUtils;

import java.util.Objects;
import java.util.Random;

public class TileUrlProvider extends BaseTileProvider {
  public final MapStyles.Style style;
  public final TileLayerHolder holder;

  public TileUrlProvider(MapStyles.Style style, TileLayerHolder holder) {
    this.style = style;
    this.holder = holder;
  }

  @Override
  public String getTileUrl(int x, int y, int z) {
    holder.tileRequested = true;
    Objects.requireNonNull(MapInitializer.getInstance());
    String pattern;
    // The generator is seeded from the clock on every call, so calls made in the same millisecond
    // pick the same server.
    Random random = new Random(System.currentTimeMillis());
    // picks one of the four tile servers (01..04)
    int server = random.nextInt(100000) % 4;
    if (MapConfig.tileServerType == 2) {
      // Adding 1 maps server 0..3 to the host digits 1..4.
      pattern = PathUtils.join(String.format("http://wprd0%d.is.autonavi.com", server + 1),
          "/appmaptile?z=%d&x=%d&y=%d&lang=%s&size=1&scale=1&style=7");
    } else {
      pattern = PathUtils.join(String.format("http://webrd0%d.is.autonavi.com", server + 1),
          "/appmaptile?z=%d&x=%d&y=%d&lang=%s&size=1&scale=1&style=7");
    }
    return String.format(pattern, z, x, y, "zh_cn");
  }
}
