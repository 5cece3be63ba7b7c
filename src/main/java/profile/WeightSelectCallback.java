/*
 * Points a one-column picker at the weight field: the map key at the chosen position is stored
 * there, then the form is saved.
 */
package profile;

import androidx.databinding.ObservableField;

import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.Map;

public class WeightSelectCallback extends OptionSelectCallback {
  public WeightSelectCallback(EditProfileActivity activity, Map map) {
    super(activity, map);
  }

  @Override
  protected ObservableField<String> field(EditProfileViewModel viewModel) {
    return viewModel.weight;
  }
}
