package app.telemetry;

import android.content.Context;

public class DeviceInfoCollector {
    /** Logs the device description once each time it changes. */
    public static void collect(Context context) throws Exception {
        LogTask.logChange(context, "deviceinfo", SystemInfo.getDeviceInfo(context));
    }
}
