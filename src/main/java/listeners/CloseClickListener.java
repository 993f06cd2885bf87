/*
 * Adds nothing to OkClickListener: a click only dismisses the dialog given at construction.
 */
package listeners;

import android.app.Dialog;

// the dialog's close button does what its OK button does
public final class CloseClickListener extends OkClickListener {

    public CloseClickListener(Dialog dialog) {
        super(dialog);
    }
}
