/*
 * Points a one-column picker at the occupation field: OptionSelectCallback stores the map key at
 * the chosen position and then saves.
 */
package profile;

import androidx.databinding.ObservableField;

import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.Map;

public class OccupationSelectCallback extends OptionSelectCallback {
  public OccupationSelectCallback(EditProfileActivity activity, Map map) {
    super(activity, map);
  }

  @Override
  protected ObservableField<String> field(EditProfileViewModel viewModel) {
    return viewModel.occupation;
  }
}
