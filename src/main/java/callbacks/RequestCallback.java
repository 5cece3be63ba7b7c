package callbacks;

import com.zentanex.social.bean.BaseBean;

/**
 * The outcome of one request to the app's server: the reply, or an HTTP code and message, or just
 * a message when no reply came.
 */
public interface RequestCallback {
    void onSuccessRequest(BaseBean bean);

    void onErrorRequest(int code, String message);

    void onErrorRequest(String message);
}
