/*
 * Closes a dialog on click. The dialog is fixed at construction, and the subclasses reuse this
 * final onClick unchanged.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

public class OkClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public OkClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
