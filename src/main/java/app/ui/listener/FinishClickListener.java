/*
 * Click handler that finishes the StateActivity it was built with and does nothing else.
 */
package app.ui.listener;

import android.view.View;

import com.zentanex.social.components.setting.streamer.StateActivity;

public class FinishClickListener implements View.OnClickListener {
  public final StateActivity activity;

  public FinishClickListener(StateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
