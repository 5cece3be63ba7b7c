/*
 * Clicks PrivacyPolicyClickListener with a null view and checks that it opens a dialog whose
 * content is a WebView loading the policy page. The latest dialog is taken from ShadowDialog, and
 * the page URL is read from the WebView's shadow.
 */
package app.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyClickListenerTest {
    @Test
    public void clickShowsThePolicyPageInADialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null view is passed, and the dialog is built from the activity given to the
        // constructor.
        new PrivacyPolicyClickListener(activity).onClick(null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The WebView is the first child of the dialog's content frame.
        WebView page = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("yhjy_privacy"));
    }
}
