package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flag preferences (the same file the greeting dialog writes its time to).
 */
public class PreferenceHelper {
    public SharedPreferences getPreferences() {
        return AppHolder.application.getSharedPreferences("com.liam.iris.prefs.tmp", Context.MODE_PRIVATE);
    }
}
