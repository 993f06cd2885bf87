/*
 * Shows the user's coins and sends redeem requests. onCreate reads the stored login, starts
 * FetchCoinsTask, and sets the redeem button to open a dialog that asks for a payment email. Its
 * send button is handled by EmailDialogClickListener. SubmitEmailTask then posts the email field,
 * shows the answer and fetches the coins again, so the balance follows each redeem.
 */
package com.miviza.danaviral.activities;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.miviza.danaviral.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.ApiClient;
import api.ApiUrls;
import utils.AppUtils;

public class MyWalletActivity extends AppCompatActivity {

    // payment email, set by EmailDialogClickListener before SubmitEmailTask starts
    public String email;
    /**
     * Read once in onCreate; both tasks post these as the account login.
     */
    public String userEmail, userPassword;
    public TextView coinsText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        AppUtils.setToolbar(this, R.string.toolbar_wallet);
        coinsText = (TextView) findViewById(R.id.txt_wallet_coins);

        SharedPreferences prefs = getSharedPreferences("User", MODE_PRIVATE);
        userEmail = prefs.getString("userEmail", "");
        userPassword = prefs.getString("userPassword", "");

        findViewById(R.id.btn_redeem).setOnClickListener(v -> showEmailDialog());
        new FetchCoinsTask().execute(new String[0]);
    }

    // the send button is set after show(), so the dialog closes only through EmailDialogClickListener
    public final void showEmailDialog() {
        EditText input = new EditText(this);
        input.setHint(R.string.wallet_email_hint);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.wallet_redeem)
                .setMessage(R.string.wallet_rate)
                .setView(input)
                .setPositiveButton(R.string.wallet_send, null)
                .setNegativeButton(R.string.wallet_cancel, null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new EmailDialogClickListener(this, dialog, input));
    }

    // shows the user's coins
    public final class FetchCoinsTask extends AsyncTask<String, Void, String> {
        @Override
        public final String doInBackground(String... params) {
            return ApiClient.post(ApiUrls.USER_INFO_URL, "email", userEmail, "password", userPassword);
        }

        @Override
        public final void onPostExecute(String result) {
            // The coins are the text between M1 and M2; an answer without them leaves the old
            // value on screen.
            Matcher mCoins = Pattern.compile("M1(.*?)M2").matcher(result);
            if (mCoins.find()) {
                coinsText.setText(mCoins.group(1));
            }
            // loginFailed runs on every answer, after any coins are shown, and its result is not
            // used here.
            AppUtils.loginFailed(MyWalletActivity.this, result);
        }
    }

    // sends the redeem request with the payment email, shows the answer, then refreshes the coins
    public final class SubmitEmailTask extends AsyncTask<String, Void, String> {
        @Override
        public final String doInBackground(String... params) {
            // email is the payment address taken from the dialog, while userEmail and userPassword
            // identify the account.
            return ApiClient.post(ApiUrls.redeemUrl, "email", userEmail, "password", userPassword, "paymentEmail", email);
        }

        @Override
        public final void onPostExecute(String result) {
            Matcher mMsg = Pattern.compile("M1(.*?)M2").matcher(result);
            // A marked answer shows the trimmed text between the markers; any other answer is
            // shown whole.
            Toast.makeText(getApplicationContext(), mMsg.find() ? mMsg.group(1).trim() : result, Toast.LENGTH_LONG).show();
            // The refresh runs whatever the answer, so the balance is re-read after a failed
            // redeem too.
            new FetchCoinsTask().execute(new String[0]);
        }
    }
}
