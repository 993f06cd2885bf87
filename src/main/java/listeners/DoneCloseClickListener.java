/*
 * Adds nothing to DoneOkClickListener: a click dismisses the dialog, then finishes the gift
 * activity.
 */
package listeners;

import android.app.Dialog;

import com.miviza.danaviral.activities.DailyGiftActivity;

// the thank-you dialog's close button does what its OK button does
public final class DoneCloseClickListener extends DoneOkClickListener {

    public DoneCloseClickListener(DailyGiftActivity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
