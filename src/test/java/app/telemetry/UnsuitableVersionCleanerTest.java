/*
 * Checks that cleaning the plugins of one service deletes the files whose recorded version differs
 * and keeps the rest. Three empty dex files and a plugins.json manifest are written to the app's
 * files directory. The cleaner then runs for service "map" at "v2.0", and the test checks the
 * files on disk and queries the plugin store by name.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnsuitableVersionCleanerTest {
    @Test
    public void pluginsOfTheServiceInAnotherVersionAreDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "plugins");
        dir.mkdirs();
        for (String name : new String[]{"a.dex", "b.dex", "c.dex"}) {
            new File(dir, name).createNewFile();
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "plugins.json"))) {
            out.write(("[{\"sname\":\"map\",\"name\":\"a.dex\",\"version\":\"1.0\"},"
                    + "{\"sname\":\"map\",\"name\":\"b.dex\",\"version\":\"V2.0\"},"
                    + "{\"sname\":\"search\",\"name\":\"c.dex\",\"version\":\"1.0\"}]").getBytes(StandardCharsets.UTF_8));
        }

        // "V2.0" in the manifest matches "v2.0" here, so b.dex is kept, which means the version
        // check must ignore case. a.dex at "1.0" is removed, and c.dex belongs to "search", so it
        // is left alone.
        new UnsuitableVersionCleaner(context, "map", "v2.0").run();

        assertFalse(new File(dir, "a.dex").exists());
        assertTrue(new File(dir, "b.dex").exists());
        assertTrue(new File(dir, "c.dex").exists());
        ApiClient store = new ApiClient(context, ConfigHelper.getClientConfig());
        // The store must also have dropped the record for the deleted a.dex, while the record for
        // c.dex stays.
        assertEquals(0, store.request("name=a.dex", PluginInfo.class).size());
        assertEquals(1, store.request("name=c.dex", PluginInfo.class).size());
    }
}
