package app.telemetry;

import android.content.Context;
import android.os.Build;

public class SystemInfo {
    /** Model, OS version and package of the device the SDK runs on. */
    public static String getDeviceInfo(Context context) {
        return "model=" + Build.MODEL + "&os=" + Build.VERSION.RELEASE + "&sdk=" + Build.VERSION.SDK_INT
                + "&pkg=" + context.getPackageName();
    }
}
