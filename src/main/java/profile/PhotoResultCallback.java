/*
 * Handles the result of the profile photo picker. The first picked file is uploaded with
 * ImageUploader. On success its URL is added to the view model's photos and the form is saved; on
 * failure the message is shown.
 */
package profile;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.ArrayList;
import java.util.List;

import upload.ImageUploader;

/** A photo picked for the profile: uploaded, then added to the profile's photos, which are saved. */
public class PhotoResultCallback implements OnResultCallbackListener<LocalMedia> {
  public final EditProfileActivity activity;

  public PhotoResultCallback(EditProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(List<LocalMedia> result) {
    // An empty result does nothing; beyond the first item, any others are ignored.
    if (result.isEmpty()) return;
    LocalMedia media = result.get(0);
    // The compressed file is preferred when the picker produced one; otherwise the original path
    // is uploaded.
    String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
    ImageUploader.upload(path, new ImageUploader.Callback() {
      @Override
      public void onSuccess(String url) {
        // A new list is built from the current photos, so the added URL reaches the view model
        // only through updateList before submit() sends it.
        List<String> photos = new ArrayList<>(activity.viewModel().photos);
        photos.add(url);
        activity.viewModel().updateList(photos);
        activity.viewModel().submit();
      }

      @Override
      public void onFailure(String message) {
        activity.toast(message);
      }
    });
  }

  @Override
  public void onCancel() {
  }
}
