/*
 * Stores 0 as the activity's pending state, then asks its presenter to update the current user's
 * state with the code "1".
 */
package app.ui.listener;

import android.view.View;

import com.zentanex.social.components.setting.streamer.StateActivity;

import app.api.UserSession;

public class StateZeroClickListener implements View.OnClickListener {
  public final StateActivity activity;

  public StateZeroClickListener(StateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.pendingState = 0;
    activity.presenter.updateState(UserSession.getInstance().getUserId(), "1");
  }
}
