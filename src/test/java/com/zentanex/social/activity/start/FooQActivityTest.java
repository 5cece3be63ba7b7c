/*
 * Starts the activity with a URL under an empty-string extra key and an empty "biao" extra, using
 * Robolectric. It then checks that the same URL is shown as text and is also the last address
 * loaded into the activity's web view.
 */
package com.zentanex.social.activity.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FooQActivityTest {
    @Test
    public void showsAndOpensTheOrderAddressPassedUnderTheEmptyKey() {
        String url = "http://pay.example/api.php?s=/wxh5/placeOrder&price=6&goods_id=60";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FooQActivity.class)
                .putExtra("biao", "").putExtra("", url);
        FooQActivity activity = Robolectric.buildActivity(FooQActivity.class, intent).setup().get();

        // The text view is expected to be the first child of the layout that holds the web view;
        // the cast fails if that parent is not a LinearLayout.
        LinearLayout root = (LinearLayout) activity.webView.getParent();
        assertEquals(url, ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
    }
}
