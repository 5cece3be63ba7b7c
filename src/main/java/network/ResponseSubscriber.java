/*
 * Adapts an RxJava Observer of BaseBean to a RequestCallback. Each emitted bean goes to
 * onSuccessRequest, and an error goes to onErrorRequest.
 */
package network;

import com.zentanex.social.bean.BaseBean;

import callbacks.RequestCallback;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Hands the server's reply, or the failure, of an Rx request to a RequestCallback.
 */
public class ResponseSubscriber implements Observer<BaseBean> {
    private final RequestCallback callback;

    public ResponseSubscriber(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseBean bean) {
        callback.onSuccessRequest(bean);
    }

    @Override
    public void onError(Throwable e) {
        // Retrofit's HttpException carries the HTTP status, so it uses the two-argument overload;
        // any other throwable passes only its message, which can be null.
        if (e instanceof HttpException) {
            callback.onErrorRequest(((HttpException) e).code(), e.getMessage());
        } else {
            callback.onErrorRequest(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
