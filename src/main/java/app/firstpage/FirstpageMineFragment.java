/*
 * Inflates the "me" layout, binds the recharge tip and hides the check-in row, so this page offers
 * only the recharge path. The recharge dialog is built once per view creation with a
 * ClickDispatcher for this fragment, and tapping the tip shows it.
 */
package app.firstpage;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.click.ClickDispatcher;

import com.zentanex.social.activity.start.RechargePrompt;
import com.zentanex.social.youpu.R;

/** The first page's "me" panel: a recharge tip that leads to the wallet. */
public class FirstpageMineFragment extends Fragment {
  /** The views the page binds. */
  public static class Binding {
    public final View rechargeTip;

    Binding(View root) {
      rechargeTip = root.findViewById(R.id.mine_recharge_tip);
    }
  }

  public Binding binding;
  public Dialog dialog;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_mine, container, false);
    binding = new Binding(view);
    // Built before the listener below is set, since that listener reads this field when tapped.
    dialog = RechargePrompt.create(requireContext(), new ClickDispatcher(this));
    binding.rechargeTip.setOnClickListener(v -> dialog.show());
    // MineFragment inflates the same layout; hiding the row here takes check-in off the first
    // page.
    view.findViewById(R.id.mine_check_in).setVisibility(View.GONE);
    return view;
  }
}
