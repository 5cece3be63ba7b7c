package app.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.click.ClickDispatcher;

import com.zentanex.social.activity.start.RechargePrompt;
import com.zentanex.social.youpu.R;

/** The "me" page: the recharge tip leads to the wallet. */
public class MineFragment extends Fragment {
  public Dialog dialog;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_mine, container, false);
    dialog = RechargePrompt.create(requireContext(), new ClickDispatcher(this));
    view.findViewById(R.id.mine_recharge_tip).setOnClickListener(v -> dialog.show());
    return view;
  }
}
