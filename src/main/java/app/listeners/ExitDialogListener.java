/*
 * Handles a dialog button press by cancelling the dialog and then finishing the stored activity,
 * whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.miviza.danaviral.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
