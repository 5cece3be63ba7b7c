package app.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages for the user.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    /** Shows text for the given Toast duration; null or empty text shows nothing. */
    public static void show(Context context, CharSequence text, int duration) {
        if (text != null && text.length() > 0) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
