package app.telemetry;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkserver.MapSdkServer;
import settings.SearchSettings;

@RunWith(RobolectricTestRunner.class)
public class LogUploadTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MapSdkServer server;

    @Before
    public void startServer() throws Exception {
        server = new MapSdkServer(0);
        SearchSettings.getInstance().server = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void statisticsAreCachedThenUploadedToTheLogServerAndCleared() throws Exception {
        new StatisticsTask(context, "地图已显示", SdkConfig.getSdkInfo(true), "show").run();
        File cache = new File(TaskFactory.getCachePath(context, "log1"));
        assertEquals(1, cache.listFiles().length);

        new LogUploadTask(context).run();

        assertEquals(0, cache.listFiles().length);
        byte[] record = server.logs.get("1").get(0);
        assertTrue(new String(record, UTF_8).startsWith("\u0003sea\u00053.6.1"));
        // the record ends with the content, after its length in bytes
        byte[] content = "show\n地图已显示".getBytes(UTF_8);
        int end = record.length;
        assertArrayEquals(content, Arrays.copyOfRange(record, end - content.length, end));
        assertEquals(content.length, record[end - content.length - 1] & 255);
        // app and device info are logged once, and go out with the next sweep
        assertEquals(2, new File(TaskFactory.getCachePath(context, "log2")).listFiles().length);
        new LogUploadTask(context).run();
        assertEquals(2, server.logs.get("2").size());
        assertEquals(0, new File(TaskFactory.getCachePath(context, "log2")).listFiles().length);
    }

    @Test
    public void recordsStayCachedWhenTheUploadFails() throws Exception {
        new StatisticsTask(context, "", SdkConfig.getSdkInfo(true), "gps").run();
        server.stop();

        new LogUploadTask(context).run();

        File[] left = new File(TaskFactory.getCachePath(context, "log1")).listFiles();
        assertEquals(1, left.length);
        assertTrue(new String(Files.readAllBytes(left[0].toPath()), UTF_8).contains("java.lang.Throwable: gpsstatistics"));
    }
}
