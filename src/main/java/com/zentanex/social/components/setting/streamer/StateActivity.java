/*
 * Lets a host switch between available (0) and away (1) through StatePresenterImpl and shows the
 * result. The back button and both option buttons get listener objects built on this activity, and
 * the presenter reports back through onStateUpdated.
 */
package com.zentanex.social.components.setting.streamer;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.presenter.StatePresenterImpl;
import app.ui.listener.FinishClickListener;
import app.ui.listener.StateOneClickListener;
import app.ui.listener.StateZeroClickListener;

import com.zentanex.social.youpu.R;

/** A host sets whether calls may reach them: available (0) or away (1). */
public class StateActivity extends AppCompatActivity implements StatePresenterImpl.StateView {
  public int pendingState = -1;
  public StatePresenterImpl presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_state);
    presenter = new StatePresenterImpl(this);
    findViewById(R.id.state_back).setOnClickListener(new FinishClickListener(this));
    findViewById(R.id.state_online).setOnClickListener(new StateZeroClickListener(this));
    findViewById(R.id.state_rest).setOnClickListener(new StateOneClickListener(this));
  }

  @Override
  public void onStateUpdated(String state, boolean success) {
    if (!success) {
      Toast.makeText(this, "设置失败", Toast.LENGTH_SHORT).show();
      return;
    }
    ((TextView) findViewById(R.id.state_current)).setText(pendingState == 0 ? "当前：在线" : "当前：休息");
  }
}
