package app.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version name as the manifest declares it.
 */
public final class AppVersionHelper {
    private AppVersionHelper() {
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
