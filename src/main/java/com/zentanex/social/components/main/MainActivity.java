/*
 * Hosts the tab pager and lets MainController build it. The same activity handles a logout request
 * carried in its intent, both on creation and when an existing instance receives onNewIntent.
 * After the tabs are set up, it shows the free-call dialog while the stored flag is not yet true.
 */
package com.zentanex.social.components.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.netease.nim.demo.login.LogoutHelper;
import com.zentanex.social.video.account.login.LoginActivity;
import com.zentanex.social.youpu.R;

/** The main tabs: a pager of pages with a tab strip that follows it. */
public class MainActivity extends AppCompatActivity {
  public ViewPager viewPager;
  public CommonTabLayout tabLayout;
  public MainController controller;

  public static void start(Context context, Bundle extras) {
    Intent intent = new Intent(context, MainActivity.class);
    if (extras != null) {
      intent.putExtras(extras);
    }
    // A context that is not an Activity has no task to start into, so NEW_TASK is required for
    // startActivity.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Returning here skips setContentView, so the views and the controller are never built for a
    // logout intent.
    if (logout(getIntent())) return;
    setContentView(R.layout.activity_main_tabs);
    viewPager = findViewById(R.id.main_pager);
    tabLayout = findViewById(R.id.main_tabs);
    controller = new MainController(this);
    controller.setup();
    // The flag is only read here, so the dialog keeps appearing until other code stores true.
    if (!app.api.UserSession.getInstance().preferences.getBoolean("free_call_dialog_showed", false)) {
      new app.freecall.FreeCallDialog().show(getSupportFragmentManager());
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    logout(intent);
  }

  /** Settings' logout: logs out, then quits (true) or shows the login screen (false). */
  private boolean logout(Intent intent) {
    // The extra's presence triggers the logout, and its boolean value only chooses between
    // quitting and the login screen. For example, an extra set to false opens login.
    if (!intent.hasExtra("LaunchUI.logout")) return false;
    LogoutHelper.logout();
    if (intent.getBooleanExtra("LaunchUI.logout", false)) {
      finishAffinity();
    } else {
      // CLEAR_TASK together with NEW_TASK empties the current task, so back from login does not
      // return to the tabs.
      startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
      finish();
    }
    return true;
  }
}
