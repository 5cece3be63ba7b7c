/*
 * The answered-call screen. The recharge prompt is built in onCreateView around a ClickDispatcher
 * for this fragment, and the recharge button shows it. Hang-up tells the controller and then
 * finishes the host.
 */
package app.call;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.click.ClickDispatcher;

import com.zentanex.social.activity.start.RechargePrompt;
import com.zentanex.social.youpu.R;

/** A call in progress; when the diamonds run out, the recharge prompt ends the call and opens the wallet. */
public class CalledFragment extends Fragment {
  public Activity hostActivity;
  public AVChatController avChatController = new AVChatController();
  /**
   * Null until onCreateView runs, which is why dismissDialog checks it.
   */
  public Dialog dialog;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Kept so that closeCall can finish the host later. Before the view exists it is null, and
    // closeCall then does nothing.
    hostActivity = requireActivity();
    View view = inflater.inflate(R.layout.fragment_call, container, false);
    dialog = RechargePrompt.create(hostActivity, new ClickDispatcher(this));
    view.findViewById(R.id.call_recharge).setOnClickListener(v -> dialog.show());
    view.findViewById(R.id.call_hang_up).setOnClickListener(v -> {
      avChatController.hangUp(0);
      closeCall();
    });
    return view;
  }

  public void dismissDialog() {
    if (dialog != null) dialog.dismiss();
  }

  /** Leaves the call screen. */
  public void closeCall() {
    if (hostActivity != null) hostActivity.finish();
  }
}
