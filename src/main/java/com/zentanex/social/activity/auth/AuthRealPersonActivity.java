/*
 * Real-person check. The pick button is routed through a ClickDispatcher bound to this activity,
 * and the picked image comes back in onActivityResult under request code 101. The chosen path is
 * previewed and uploaded with ImageUploader. The resulting URL is then posted, with the session's
 * user id, to authRealPerson on an IO thread, and the reply is shown as a toast on the main
 * thread.
 */
package com.zentanex.social.activity.auth;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.api.UserSession;
import app.click.ClickDispatcher;

import com.zentanex.social.youpu.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;

import upload.ImageUploader;

/** Real-person check: a picked photo of oneself is shown and sent to the server. */
public class AuthRealPersonActivity extends AppCompatActivity {
  /**
   * Results arriving with any other request code are ignored by onActivityResult.
   */
  public final int selectImageRequestCode = 101;
  /**
   * Set only inside the upload's success callback, so it stays null until an upload succeeds.
   */
  public String uploadedUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_auth_real_person);
    findViewById(R.id.auth_pick).setOnClickListener(new ClickDispatcher(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Returns early for other request codes, for cancelled picks and for a missing result intent.
    if (requestCode != selectImageRequestCode || resultCode != RESULT_OK || data == null) return;
    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
    if (paths == null || paths.isEmpty()) return;
    // When several paths come back the last one is used; for example, three paths give index 2.
    String path = paths.get(paths.size() - 1);
    ((ImageView) findViewById(R.id.auth_photo)).setImageBitmap(BitmapFactory.decodeFile(path));
    ImageUploader.upload(path, new ImageUploader.Callback() {
      @Override
      public void onSuccess(String url) {
        uploadedUrl = url;
        // The request runs on Schedulers.io and is observed on the main thread, so both toasts
        // touch the UI from the main thread.
        ApiClient.getInstance().getService().authRealPerson(UserSession.getInstance().getUserId(), url)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(model -> Toast.makeText(AuthRealPersonActivity.this, model.isSuccess() ? "照片已提交，等待审核" : model.getMsg(), Toast.LENGTH_SHORT).show(),
                error -> onFailure(error.getMessage()));
      }

      // Also reached from the request's error handler, so upload failures and request errors share
      // this toast.
      @Override
      public void onFailure(String message) {
        Toast.makeText(AuthRealPersonActivity.this, message, Toast.LENGTH_SHORT).show();
      }
    });
  }
}
