package contexts;

import android.content.Context;

/** Context helpers. */
public final class ContextHelper {
    /** The application context, or the context itself when it has none. */
    public static Context appContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
