/*
 * Shows the user's referral code and lets them share it. FetchCodeTask posts the stored login to
 * the profile endpoint, the same request ProfileActivity makes, and keeps only the R1..R2 part.
 * The share button builds a text intent from whatever the code view shows, plus the store link.
 */
package com.miviza.danaviral.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.miviza.danaviral.MainActivity;
import com.miviza.danaviral.R;

import api.ApiClient;
import api.ApiUrls;
import utils.AppUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReferralsActivity extends AppCompatActivity {

    public String userEmail, userPassword;
    public TextView codeText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referrals);
        AppUtils.setToolbar(this, R.string.toolbar_referrals);
        codeText = (TextView) findViewById(R.id.txt_referral_code);
        SharedPreferences prefs = getSharedPreferences("User", MODE_PRIVATE);
        userEmail = prefs.getString("userEmail", "");
        userPassword = prefs.getString("userPassword", "");
        findViewById(R.id.btn_share_code).setOnClickListener(v -> shareCode());
        new FetchCodeTask().execute();
    }

    public final void shareCode() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The message is the formatted share text with the code, a space, then AppUtils.STORE_URL
        // followed by the package name. Before the code loads, the view's current text is used.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_code_text, codeText.getText()) + " " + AppUtils.STORE_URL + getPackageName());
        // createChooser makes the user pick the app each time, and the launch goes through
        // startActivityLogged like the other screens' launches.
        MainActivity.startActivityLogged(this, Intent.createChooser(intent, getString(R.string.share_via)));
    }

    public final class FetchCodeTask extends AsyncTask<String, String, String> {
        @Override
        public final String doInBackground(String... params) {
            return ApiClient.post(ApiUrls.profileUrl, "email", userEmail, "password", userPassword);
        }

        @Override
        public final void onPostExecute(String res) {
            // Only the code part is read; the other markers in the profile answer are skipped.
            Matcher m = Pattern.compile("R1(.*?)R2").matcher(res);
            if (m.find()) {
                codeText.setText(m.group(1));
            }
            AppUtils.loginFailed(ReferralsActivity.this, res);
        }
    }
}
