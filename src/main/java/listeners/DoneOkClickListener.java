/*
 * Handles the last dialog of the daily-gift flow and holds both the screen and the dialog that it
 * ends.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.miviza.danaviral.activities.DailyGiftActivity;

/**
 * Closes the thank-you dialog and the gift screen: back to main, which refreshes the coins.
 */
public class DoneOkClickListener implements View.OnClickListener {

    public final DailyGiftActivity activity;
    public final Dialog dialog;

    public DoneOkClickListener(DailyGiftActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first, while its window still belongs to a live activity, and
        // only then is the activity finished.
        dialog.dismiss();
        activity.finish();
    }
}
