package profile;

import androidx.databinding.ObservableField;

import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.ArrayList;
import java.util.Map;

/** A one-column picker's choice: the code at the chosen position goes into the form, which is saved. */
public abstract class OptionSelectCallback {
  public final EditProfileActivity activity;
  public final Map map;

  protected OptionSelectCallback(EditProfileActivity activity, Map map) {
    this.activity = activity;
    this.map = map;
  }

  protected abstract ObservableField<String> field(EditProfileViewModel viewModel);

  public void onOptionSelected(int position) {
    field(activity.viewModel()).set(String.valueOf(new ArrayList<Object>(map.keySet()).get(position)));
    activity.viewModel().submit();
  }
}
