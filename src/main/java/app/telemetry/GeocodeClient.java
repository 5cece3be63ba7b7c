package app.telemetry;

import android.content.Context;

/** The process-wide geocode client, made before the first search. */
public class GeocodeClient {
    public static GeocodeClient instance;

    public final Context context;

    public GeocodeClient(Context context) {
        this.context = context;
    }
}
