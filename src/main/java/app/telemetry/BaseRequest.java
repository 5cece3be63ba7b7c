package app.telemetry;

import android.content.Context;

/** A request made on behalf of one SDK (config), with room for a cached response and its etag. */
public abstract class BaseRequest extends Request {
    public final Context context;

    public final RequestConfig config;

    public BaseRequest(Context context, RequestConfig config) {
        this.context = context;
        this.config = config;
    }

    public byte[] getResponse() {
        return null;
    }

    public boolean isCacheable() {
        return false;
    }

    public String getEtag() {
        return null;
    }
}
