/*
 * Wraps a local file as a multipart part named "file" and sends it through the API service's
 * upload call on an IO thread. The reply's success flag decides the outcome: onSuccess gets the
 * reply's data, and onFailure gets its message. A transport error also goes to onFailure.
 */
package upload;

import java.io.File;

import app.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads an image file to the app's server; the callback hears the stored image's URL, or why it
 * failed, on the main thread.
 */
public final class ImageUploader {
    public interface Callback {
        void onSuccess(String url);

        void onFailure(String message);
    }

    private ImageUploader() {
    }

    public static void upload(String path, Callback callback) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        ApiClient.getInstance().getService().upload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        callback.onSuccess(model.getData());
                    } else {
                        // onFailure can receive null when the server sends no message or the
                        // exception has none.
                        callback.onFailure(model.getMsg());
                    }
                }, error -> callback.onFailure(error.getMessage()));
    }
}
