/*
 * Points a one-column picker at the height field, where OptionSelectCallback stores the map key at
 * the chosen position before saving.
 */
package profile;

import androidx.databinding.ObservableField;

import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.Map;

public class HeightSelectCallback extends OptionSelectCallback {
  public HeightSelectCallback(EditProfileActivity activity, Map map) {
    super(activity, map);
  }

  @Override
  protected ObservableField<String> field(EditProfileViewModel viewModel) {
    return viewModel.height;
  }
}
