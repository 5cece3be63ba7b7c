package profile;

import android.text.TextUtils;

import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.List;

/** The chosen tags go into the form, which is saved. */
public class TagSelectCallback {
  public final EditProfileActivity activity;

  public TagSelectCallback(EditProfileActivity activity) {
    this.activity = activity;
  }

  public void onSelected(List<String> tags) {
    activity.viewModel().label.set(TextUtils.join(",", tags));
    activity.viewModel().submit();
  }
}
