/*
 * Builds the "me" page: it shows the nickname saved in UserSession, makes each row start its own
 * activity, and puts a MineFragment in the panel area. onCreateView inflates the layout and sends
 * window insets through MultiTypeProvider. It then sets the name and wires each row through
 * open(). The nickname is read only when the view is created, so a change made elsewhere shows
 * only after the view is built again.
 */
package main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import app.media.MultiTypeProvider;
import insets.WindowInsetsInfo;

import app.api.UserSession;
import app.mine.MineFragment;

import com.zentanex.social.activity.login.SettingActivity;
import com.zentanex.social.activity.start.DetailsActivity;
import com.zentanex.social.activity.start.NewDetailsActivity;
import com.zentanex.social.activity.wallet.MymoneyActivity;
import com.zentanex.social.components.main.me.visitor.VisitorListActivity;
import com.zentanex.social.components.profile.EditProfileActivity;
import com.zentanex.social.components.setting.streamer.StateActivity;
import com.zentanex.social.youpu.R;

/** The "me" page: my name, and the rows that open my profile, visitors, wallet, state, settings and the two details pages, over the check-in and recharge panel. */
public class MainFragment extends Fragment {
  public static int index = 3;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_main_me, container, false);
    // The raw insets are wrapped in a WindowInsetsInfo, and the insets field of the object the
    // provider returns is what this listener hands back to the view system.
    ViewCompat.setOnApplyWindowInsetsListener(view,
        (v, insets) -> MultiTypeProvider.INSTANCE_0.onApplyWindowInsets(v, new WindowInsetsInfo(insets)).insets);
    ((TextView) view.findViewById(R.id.me_name)).setText(UserSession.getInstance().getNickname());
    // Each call ties one row id to one activity class; adding a row takes a view with that id in
    // fragment_main_me plus one more call here.
    open(view, R.id.me_edit_profile, EditProfileActivity.class);
    open(view, R.id.me_visitors, VisitorListActivity.class);
    open(view, R.id.me_wallet, MymoneyActivity.class);
    open(view, R.id.me_state, StateActivity.class);
    open(view, R.id.me_settings, SettingActivity.class);
    open(view, R.id.me_new_details, NewDetailsActivity.class);
    open(view, R.id.me_details, DetailsActivity.class);
    // replace removes any fragment already added to me_panel before adding the new one, so
    // building the view again does not stack a second panel; commit runs the change later, not at
    // once.
    getChildFragmentManager().beginTransaction().replace(R.id.me_panel, new MineFragment()).commit();
    return view;
  }

  /**
   * The Intent is built at click time with requireContext(), which throws if the fragment is no
   * longer attached when the click arrives.
   */
  private void open(View root, int id, Class<?> screen) {
    root.findViewById(id).setOnClickListener(v -> startActivity(new Intent(requireContext(), screen)));
  }
}
