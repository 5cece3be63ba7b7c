/*
 * Reverse-geocodes points through GeocodeSearcher against a local MapSdkServer that is started
 * before each test and stopped after it. The server address in SearchSettings is pointed at that
 * server before the searcher is built. One test checks the fields parsed from a successful answer.
 * The other checks the GeocodeException messages for a null point, an error status from the server
 * and a stopped server.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import exceptions.GeocodeException;
import geocoder.GeocodeQuery;
import m8.LatLng;
import results.GeocodeResult;
import sdkserver.MapSdkServer;
import settings.SearchSettings;

@RunWith(RobolectricTestRunner.class)
public class GeocodeSearcherTest {
    private MapSdkServer server;
    private GeocodeSearcher searcher;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port, and url() gives the address to use.
        server = new MapSdkServer(0);
        // Set before each searcher is built, so that its requests go to the local server.
        SearchSettings.getInstance().server = server.url();
        searcher = new GeocodeSearcher(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void locationIsReverseGeocodedToTheNearestPlace() throws Exception {
        // The query holds the point, a radius of 200 and a category string. The server's answer
        // for this point fills each list with exactly one entry.
        GeocodeResult result = searcher.getFromLocation(new GeocodeQuery(new LatLng(31.23, 121.47), 200, "餐饮"));

        assertEquals("上海市黄浦区南京东路街道南京东路", result.formattedAddress);
        assertEquals("黄浦区", result.district);
        assertEquals(Collections.singletonList("南京东路"), result.roads);
        assertEquals(Collections.singletonList("南京东路/西藏中路"), result.roadInters);
        assertEquals(Collections.singletonList("人民广场"), result.aois);
        assertEquals(Collections.singletonList("上海博物馆"), result.extraInfo);
    }

    @Test
    public void badQueryErrorStatusAndLostServerGiveTheirExceptions() {
        // A null point gives a message that names IllegalArgumentException.
        assertEquals("无效的参数 - IllegalArgumentException", assertThrows(GeocodeException.class,
                () -> searcher.getFromLocation(new GeocodeQuery(null, 200, "餐饮"))).getMessage());
        // the server answers status 0 with infocode 20000 for a latitude past 90
        assertEquals("请求参数非法", assertThrows(GeocodeException.class,
                () -> searcher.getFromLocation(new GeocodeQuery(new LatLng(120, 10), 200, "餐饮"))).getMessage());
        // Once the server is stopped, the request cannot connect, and the message names
        // ConnectionException.
        server.stop();
        assertEquals("http或socket连接失败 - ConnectionException", assertThrows(GeocodeException.class,
                () -> searcher.getFromLocation(new GeocodeQuery(new LatLng(31.23, 121.47), 200, "餐饮"))).getMessage());
    }
}
