/*
 * Dialog button handler that tells the owning object to cancel its dialog, then cancels the
 * clicked dialog, in that order.
 */
package app.telemetry;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final DialogOwner host;

    public CancelDialogListener(DialogOwner dialogOwner) {
        host = dialogOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.cancelDialog();
        dialog.cancel();
    }
}
