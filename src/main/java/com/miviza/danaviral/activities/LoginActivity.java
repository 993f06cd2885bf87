/*
 * Signs a user in, and holds the form check and network task that SignupActivity reuses. The login
 * button checks both fields with filled, then runs AuthTask against the user-info endpoint. On
 * success, AuthTask saves the pair in the "User" preferences, opens MainActivity and finishes the
 * calling screen. The sign-up link swaps to SignupActivity and finishes this screen, so the two
 * never stack.
 */
package com.miviza.danaviral.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.miviza.danaviral.MainActivity;
import com.miviza.danaviral.R;

import api.ApiClient;
import api.ApiUrls;

import java.util.regex.Pattern;

public class LoginActivity extends AppCompatActivity {
    public EditText emailEdit, passwordEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        emailEdit = (EditText) findViewById(R.id.et_email);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            // With name and code null, only the email and password are posted.
            if (filled(emailEdit, passwordEdit)) {
                new AuthTask(this, ApiUrls.USER_INFO_URL, emailEdit.getText().toString(),
                        passwordEdit.getText().toString(), null, null).execute();
            }
        });
        findViewById(R.id.txt_signup).setOnClickListener(v -> {
            MainActivity.startActivityLogged(this, new Intent(this, SignupActivity.class));
            finish();
        });
    }

    // sets an error on each empty field; true when none is empty
    public static boolean filled(EditText... fields) {
        // Every field is checked, not just up to the first empty one, so all empty fields show
        // their error at once.
        boolean ok = true;
        for (EditText field : fields) {
            // Only an empty string fails; a field holding only spaces passes.
            if (field.getText().toString().isEmpty()) {
                field.setError(field.getContext().getString(R.string.auth_required));
                ok = false;
            }
        }
        return ok;
    }

    // logs in (name null) or signs up; an answer holding M1..M2 stores the login and opens main, any other is shown
    public static final class AuthTask extends AsyncTask {
        /**
         * The screen that started the task. Its preferences receive the login, and it is finished
         * on success.
         */
        public final Activity activity;
        public final String url, email, password, name, code;

        public AuthTask(Activity activity, String url, String email, String password, String name, String code) {
            this.activity = activity;
            this.url = url;
            this.email = email;
            this.password = password;
            this.name = name;
            this.code = code;
        }

        @Override
        public final Object doInBackground(Object[] args) {
            // ApiClient leaves out null values, so a login posts two pairs. A sign-up posts four,
            // with an empty code when none was typed.
            return ApiClient.post(url, "email", email, "password", password, "name", name, "code", code);
        }

        @Override
        public final void onPostExecute(Object result) {
            // The email and password saved are the ones typed, and the other screens read them
            // back under these keys.
            if (Pattern.compile("M1(.*?)M2").matcher((String) result).find()) {
                activity.getSharedPreferences("User", MODE_PRIVATE).edit()
                        .putString("userEmail", email).putString("userPassword", password).apply();
                MainActivity.startActivityLogged(activity, new Intent(activity, MainActivity.class));
                activity.finish();
            } else {
                Toast.makeText(activity, (String) result, Toast.LENGTH_LONG).show();
            }
        }
    }
}
