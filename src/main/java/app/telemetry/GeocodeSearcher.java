/*
 * Runs a blocking reverse-geocode lookup for a query. The constructor keeps the application
 * context and makes sure one shared main-looper handler exists. getFromLocation creates the shared
 * client lazily, checks the query, and runs a request with retries. Failures are logged and then
 * rethrown.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import exceptions.GeocodeException;
import geocoder.GeocodeQuery;
import results.GeocodeResult;
import search.GeocodeSearchApi;

public final class GeocodeSearcher implements GeocodeSearchApi {
  public Context context;

  public GeocodeSearcher(Context context) {
    // Only the application context is kept, so an Activity passed in is not held by this object.
    this.context = context.getApplicationContext();
    // create the shared handler bound to the main looper on first use
    synchronized (MainThreadHandler.class) {
      if (MainThreadHandler.instance == null) {
        // When called on the main thread, the no-argument constructor is used; otherwise the main
        // looper is passed in explicitly.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
          MainThreadHandler.instance = new MainThreadHandler();
        } else {
          MainThreadHandler.instance = new MainThreadHandler(Looper.getMainLooper());
        }
      }
    }
  }

  @Override
  public GeocodeResult getFromLocation(GeocodeQuery geocodeQuery) throws GeocodeException {
    try {
      if (GeocodeClient.instance == null) {
        GeocodeClient.instance = new GeocodeClient(context);
      }
      // A null query, location or type throws before any request is built, but only after the
      // shared client exists.
      if (geocodeQuery == null || geocodeQuery.location == null || geocodeQuery.type == null) {
        throw new GeocodeException("无效的参数 - IllegalArgumentException");
      }

      ProtocolHandler request = new GeocodeRequest(context, geocodeQuery);
      GeocodeResult result = null;
      // When the request holds no request object, the method returns null instead of throwing.
      if (request.request != null) {
        result = (GeocodeResult) request.executeWithRetry();
      }
      return result;
    } catch (GeocodeException exception) {
      ErrorLogger.log(exception, "GeocodeSearch", "getFromLocationAsyn");
      throw exception;
    }
  }
}
