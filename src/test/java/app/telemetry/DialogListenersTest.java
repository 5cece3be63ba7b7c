/*
 * Builds an AlertDialog whose negative button uses CancelDialogListener and whose positive button
 * uses DismissDialogListener, both wrapped around a DialogOwner that counts cancels. Clicking
 * either button closes the dialog. Only the cancel listener reaches the owner, so the count is
 * still 1 after the second dialog.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogListenersTest {
    private int cancels;

    private AlertDialog show() {
        // The owner lambda increments the test's counter, which both dialogs built here share.
        DialogOwner owner = () -> cancels++;
        AlertDialog dialog = new AlertDialog.Builder(RuntimeEnvironment.getApplication())
                .setNegativeButton("取消", new CancelDialogListener(owner))
                .setPositiveButton("关闭", new DismissDialogListener(owner)).create();
        dialog.show();
        return dialog;
    }

    @Test
    public void cancelTellsTheOwnerAndDismissDoesNot() {
        AlertDialog cancelled = show();
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets any dismissal posted by the click take effect before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelled.isShowing());
        assertEquals(1, cancels);

        AlertDialog dismissed = show();
        dismissed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dismissed.isShowing());
        assertEquals(1, cancels);
    }
}
