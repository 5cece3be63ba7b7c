/*
 * Opens the user agreement page in a web dialog through DialogUtils.showWebPage, titled "用户协议". It
 * works like the privacy policy listener but opens a different page.
 */
package app.common;

import android.app.Activity;
import android.view.View;

public class UserAgreementClickListener implements View.OnClickListener {
  public final Activity activity;

  public UserAgreementClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    DialogUtils.showWebPage(
        activity,
        "用户协议",
        "https://agreement.example/yhjy_register.php?name=ExampleApp&name2=ExampleCo");
  }
}
