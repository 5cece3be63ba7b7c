/*
 * Payment page built in code: a vertical layout holds a TextView showing the order URL above a
 * WebView that loads it. Both the URL and the window title are read from intent extras.
 */
package com.zentanex.social.activity.start;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The pay page: opens the order address passed under the extra key "". */
public class FooQActivity extends AppCompatActivity {
  public WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String url = getIntent().getStringExtra("");
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    TextView address = new TextView(this);
    address.setText(url);
    webView = new WebView(this);
    root.addView(address);
    root.addView(webView);
    setContentView(root);
    // The title comes from its own extra, separate from the URL.
    setTitle(getIntent().getStringExtra("biao"));
    // A missing URL leaves the WebView blank rather than calling loadUrl with null.
    if (url != null) webView.loadUrl(url);
  }
}
