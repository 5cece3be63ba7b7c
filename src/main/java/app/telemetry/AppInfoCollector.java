package app.telemetry;

import android.content.Context;

public class AppInfoCollector {
    /** Logs the app's package and version once each time they change. */
    public static void collect(Context context) throws Exception {
        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        LogTask.logChange(context, "appinfo", context.getPackageName() + "&version=" + version);
    }
}
