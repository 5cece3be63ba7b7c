package app.telemetry;

import android.content.Context;

import com.zentanex.social.youpu.R;

public class TokenProvider {
    /** The app's key for the SDK's web services. */
    public static String getToken(Context context) {
        return context.getString(R.string.telemetry_api_key);
    }
}
