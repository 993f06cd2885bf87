/*
 * Sends a trimmed feedback message with the stored email. The click handler refuses an empty
 * message with a field error; otherwise SendFeedbackTask posts it, and the answer decides whether
 * the screen closes.
 */
package com.miviza.danaviral.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.miviza.danaviral.R;

import api.ApiClient;
import api.ApiUrls;
import utils.AppUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackActivity extends AppCompatActivity {

    public EditText messageEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        AppUtils.setToolbar(this, R.string.toolbar_feedback);
        messageEdit = (EditText) findViewById(R.id.edt_feedback);
        findViewById(R.id.btn_send_feedback).setOnClickListener(v -> {
            String message = messageEdit.getText().toString().trim();
            // Trimming first means a message of only spaces counts as empty.
            if (message.isEmpty()) {
                messageEdit.setError(getString(R.string.feedback_empty));
                return;
            }
            new SendFeedbackTask().execute(message);
        });
    }

    public final class SendFeedbackTask extends AsyncTask<String, String, String> {
        @Override
        public final String doInBackground(String... params) {
            String email = getSharedPreferences("User", MODE_PRIVATE).getString("userEmail", "");
            return ApiClient.post(ApiUrls.feedbackUrl, "email", email, "message", params[0]);
        }

        @Override
        public final void onPostExecute(String res) {
            // Success is an answer holding M1...M2: the text between the markers is shown and the
            // screen closes. Any other answer, such as "false : 404", is shown whole and the
            // screen stays open for another try.
            Matcher m = Pattern.compile("M1(.*?)M2").matcher(res);
            boolean sent = m.find();
            Toast.makeText(getApplicationContext(), sent ? m.group(1).trim() : res, Toast.LENGTH_LONG).show();
            if (sent) {
                finish();
            }
        }
    }
}
