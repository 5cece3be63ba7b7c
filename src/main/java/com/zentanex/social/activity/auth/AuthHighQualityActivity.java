/*
 * Information page built entirely in code: a padded TextView with fixed text becomes the whole
 * content view, with no layout resource and no input.
 */
package com.zentanex.social.activity.auth;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The high-quality user certification page. */
public class AuthHighQualityActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    // setPadding takes raw pixels, so 32 px looks smaller on denser screens.
    text.setPadding(32, 32, 32, 32);
    text.setText("优质用户认证：完成实名与真人认证后，由客服审核开通。");
    setContentView(text);
  }
}
