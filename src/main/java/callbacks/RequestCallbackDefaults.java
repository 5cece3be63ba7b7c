package callbacks;

import android.widget.Toast;

import app.common.AppHolder;
import app.common.ToastUtils;

/**
 * What a RequestCallback does with an error unless it has its own way: the HTTP code goes the
 * way of a plain message, and a message is shown to the user.
 */
public final class RequestCallbackDefaults {
    private RequestCallbackDefaults() {
    }

    public static void onErrorRequest(RequestCallback callback, int code, String message) {
        callback.onErrorRequest(message);
    }

    public static void onErrorRequest(RequestCallback callback, String message) {
        ToastUtils.show(AppHolder.application, message, Toast.LENGTH_SHORT);
    }
}
