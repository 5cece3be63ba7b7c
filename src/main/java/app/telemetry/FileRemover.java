/*
 * Deletes a downloaded plug-in file from the plugins folder under the app's files folder, then
 * asks the ApiClient to delete the record that matches its name.
 */
package app.telemetry;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public class FileRemover {
    /** Deletes the plug-in file name and its record. */
    public static void remove(Context context, ApiClient client, String name) throws Exception {
        new File(new File(context.getFilesDir(), ConfigHelper.PLUGIN_DIR), name).delete();
        HashMap<String, String> query = new HashMap<>();
        query.put("name", name);
        client.delete(ApiClient.buildQuery(query));
    }
}
