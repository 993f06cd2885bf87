/*
 * Creates an account through the same AuthTask the login screen uses, sending the name, email,
 * password and referral code to the sign-up endpoint. A success stores the login and opens the
 * main screen.
 */
package com.miviza.danaviral.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.miviza.danaviral.MainActivity;
import com.miviza.danaviral.R;

import api.ApiUrls;

public class SignupActivity extends AppCompatActivity {
    public EditText nameEdit, emailEdit, passwordEdit, codeEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        nameEdit = (EditText) findViewById(R.id.et_name);
        emailEdit = (EditText) findViewById(R.id.et_email);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        codeEdit = (EditText) findViewById(R.id.et_code);
        // the friend's referral code is optional
        findViewById(R.id.btn_signup).setOnClickListener(v -> {
            // The code field isn't passed to filled, so it may stay empty; it is then posted as an
            // empty string.
            if (LoginActivity.filled(nameEdit, emailEdit, passwordEdit)) {
                new LoginActivity.AuthTask(this, ApiUrls.signupUrl, emailEdit.getText().toString(),
                        passwordEdit.getText().toString(), nameEdit.getText().toString(),
                        codeEdit.getText().toString()).execute();
            }
        });
        // Finishing here keeps the login and sign-up screens from stacking as the user switches
        // between them.
        findViewById(R.id.txt_login).setOnClickListener(v -> {
            MainActivity.startActivityLogged(this, new Intent(this, LoginActivity.class));
            finish();
        });
    }
}
