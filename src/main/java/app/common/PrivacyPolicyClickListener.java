/*
 * Opens the privacy policy page in a web dialog through DialogUtils.showWebPage, titled "隐私协议",
 * for the held activity.
 */
package app.common;

import android.app.Activity;
import android.view.View;

public class PrivacyPolicyClickListener implements View.OnClickListener {
  public final Activity activity;

  public PrivacyPolicyClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    DialogUtils.showWebPage(
        activity,
        "隐私协议",
        "https://agreement.example/yhjy_privacy.php?name=ExampleApp&name2=ExampleCo");
  }
}
