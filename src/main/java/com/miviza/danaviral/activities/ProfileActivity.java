/*
 * Shows the user's name, email and referral code from the profile endpoint, using the login stored
 * in the "User" preferences. FetchProfileTask posts that login and fills three text views from the
 * one answer.
 */
package com.miviza.danaviral.activities;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.miviza.danaviral.R;

import api.ApiClient;
import api.ApiUrls;
import utils.AppUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProfileActivity extends AppCompatActivity {

    public String userEmail, userPassword;
    public TextView nameText, emailText, codeText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        AppUtils.setToolbar(this, R.string.toolbar_profile);
        nameText = (TextView) findViewById(R.id.txt_profile_name);
        emailText = (TextView) findViewById(R.id.txt_profile_email);
        codeText = (TextView) findViewById(R.id.txt_profile_code);
        SharedPreferences prefs = getSharedPreferences("User", MODE_PRIVATE);
        userEmail = prefs.getString("userEmail", "");
        userPassword = prefs.getString("userPassword", "");
        new FetchProfileTask().execute();
    }

    public final class FetchProfileTask extends AsyncTask<String, String, String> {
        @Override
        public final String doInBackground(String... params) {
            return ApiClient.post(ApiUrls.profileUrl, "email", userEmail, "password", userPassword);
        }

        @Override
        public final void onPostExecute(String res) {
            // All three parts must appear in this order in one answer, e.g. N1AAN2E1BBE2R1CCR2
            // gives AA, BB and CC. The lazy groups stop at the first closing marker, and if any
            // part is missing nothing is shown.
            Matcher m = Pattern.compile("N1(.*?)N2E1(.*?)E2R1(.*?)R2").matcher(res);
            if (m.find()) {
                nameText.setText(m.group(1));
                emailText.setText(m.group(2));
                codeText.setText(m.group(3));
            }
            // loginFailed is called after the views are filled, whether or not the pattern
            // matched.
            AppUtils.loginFailed(ProfileActivity.this, res);
        }
    }
}
