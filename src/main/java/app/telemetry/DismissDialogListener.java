/*
 * Dialog button handler that only cancels the clicked dialog, whichever button was pressed.
 */
package app.telemetry;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(DialogOwner owner) {
        super();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
