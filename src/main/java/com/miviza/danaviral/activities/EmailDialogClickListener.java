/*
 * Handles the confirm tap of an email dialog by checking the typed text, closing the dialog,
 * storing the address on the wallet activity and starting that activity's submit task.
 */
package com.miviza.danaviral.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

public final class EmailDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EditText emailInput;
    public final MyWalletActivity walletActivity;

    @Override
    public void onClick(View v) {
        // An empty entry sets an error on the field, keeps the dialog open and starts no request.
        if (emailInput.getText().toString().isEmpty()) {
            emailInput.setError("Enter Your Email");
            return;
        }
        dialog.dismiss();
        // The address is assigned to the activity before the task is created and started, so the
        // field already holds it when execute is called.
        walletActivity.email = emailInput.getText().toString();
        walletActivity.new SubmitEmailTask().execute(new String[0]);
    }

    public EmailDialogClickListener(MyWalletActivity walletActivity, AlertDialog dialog, EditText emailInput) {
        this.walletActivity = walletActivity;
        this.dialog = dialog;
        this.emailInput = emailInput;
    }
}
