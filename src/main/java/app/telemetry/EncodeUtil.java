/*
 * Base64-encodes bytes as a single line, with no line breaks (NO_WRAP).
 */
package app.telemetry;

import android.util.Base64;

public class EncodeUtil {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
