/*
 * Builds the query string and URL of a reverse-geocode request from a GeocodeQuery.
 */
package app.telemetry;

import android.content.Context;

import java.net.URLEncoder;

import geocoder.GeocodeQuery;
import settings.SearchSettings;

/** Reverse-geocode request: the point (longitude,latitude), radius and POI type of a GeocodeQuery. */
public class GeocodeRequest extends ProtocolHandler {
    public GeocodeRequest(Context context, GeocodeQuery query) {
        super(context, query);
    }

    @Override
    public String getQueryString() {
        GeocodeQuery query = (GeocodeQuery) request;
        try {
            // Longitude comes before latitude. The radius is truncated to whole units, so 1000.9
            // becomes 1000. Only the POI type is URL-encoded.
            return "output=json&location=" + query.location.longitude + "," + query.location.latitude
                    + "&radius=" + (int) query.radius + "&poitype=" + URLEncoder.encode(query.type, "UTF-8")
                    + "&extensions=all&key=" + token;
        } catch (java.io.UnsupportedEncodingException e) {
            // The Java platform always supports UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getUrl() {
        return SearchSettings.getInstance().server + "/v3/geocode/regeo";
    }
}
