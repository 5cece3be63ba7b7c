/*
 * Background job that asks the plugin service for the plugins under a service name and removes the
 * files of each plugin whose version differs from the expected one, comparing case-insensitively.
 * Any failure stops the pass and is reported through the error reporter when one is set.
 */
package app.telemetry;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class UnsuitableVersionCleaner implements Runnable {
    public final Context context;
    public final String serviceName;
    public final String version;

    public UnsuitableVersionCleaner(Context context, String serviceName, String version) {
        super();
        this.context = context;
        this.serviceName = serviceName;
        this.version = version;
    }

    @Override
    public void run() {
        try {
            ApiClient apiClient = new ApiClient(this.context, ConfigHelper.getClientConfig());
            HashMap queryParams = new HashMap();
            queryParams.put("sname", this.serviceName);
            // The query carries only the service name, and the results are parsed into PluginInfo
            // objects.
            ArrayList plugins = apiClient.request(ApiClient.buildQuery(queryParams), PluginInfo.class);
            if(plugins.size() > 0) {
                Iterator iterator = plugins.iterator();
                while(iterator.hasNext()) {
                    Object plugin = iterator.next();
                    // A plugin whose version matches, such as "1.0" against "1.0", is kept; any
                    // other version has its files removed by name.
                    if(!this.version.equalsIgnoreCase(((PluginInfo)plugin).version)) {
                        FileRemover.remove(this.context, apiClient, ((PluginInfo)plugin).name);
                    }
                }
            }

            return;
        }
        catch(Throwable e) {
            e.printStackTrace();
            ErrorReporter reporter = ErrorReporter.instance;
            if(reporter != null) {
                reporter.report(e, 1, "FileManager", "clearUnSuitableV");
            }
        }
    }
}
