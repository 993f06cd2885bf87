/*
 * Shows a splash screen, then checks for a connected network two seconds after creation. With a
 * network it runs AppVarTask, which sends the package name to a remote endpoint and keeps the
 * first line of the reply. On any reply other than "False" it opens signup when the saved email or
 * password is empty, and the main screen otherwise. Without a network it hides the logo, name and
 * spinner and shows a retry panel. Tapping the panel rechecks after one second and opens the main
 * screen on success. onCreate loads the saved credentials synchronously, before the delayed check
 * can start the task whose onPostExecute reads them.
 */
package com.miviza.danaviral.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.miviza.danaviral.MainActivity;
import com.miviza.danaviral.R;
import com.safedk.android.utils.Logger;

import runnables.LayoutFadeRunnable;
import runnables.SplashNavigationRunnable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    public LinearLayout noConnectionLayout;
    public ProgressBar progressBar;
    public ImageView logoView;
    public TextView appNameView;
    public SharedPreferences prefs;
    /**
     * Both are loaded in onCreate from the "User" preferences and are the empty string when
     * nothing is saved, which routes the user to signup.
     */
    public String email, password;

    /**
     * The background result is always a String: the first reply line, "false : " plus the status
     * code, or "Exception: " plus the message.
     */
    public final class AppVarTask extends AsyncTask {

        @Override
        public final void onPreExecute() {
        }

        @Override
        public final Object doInBackground(Object... objects) {
            URL url;
            String response = "";
            try {
                url = new URL("https://appvendor.example/codecanyon/app-var.php?userApp=" + getPackageName());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userApp", getPackageName());
                Log.e("params", jsonObject.toString());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // There is a 15-second limit on connecting and on each read, and exceeding either
                // throws into the catch below.
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                // The body is written, flushed and closed before getResponseCode, which waits for
                // the server's reply to this request.
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                // Sends the same userApp pair the URL query already carries, form-encoded, e.g.
                // "userApp=com.miviza.danaviral".
                writer.write(buildQueryString(jsonObject));
                writer.flush();
                writer.close();
                os.close();
                int responseCode = conn.getResponseCode();

                // Any status other than 200, including other 2xx codes, yields a text such as
                // "false : 404".
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer buffer = new StringBuffer("");
                    // Only the first line of the response is used
                    String line = br.readLine();
                    // An empty reply leaves the buffer empty, so the result is the empty string.
                    if (line != null) {
                        buffer.append(line);
                    }
                    br.close();

                    response = buffer.toString();

                } else {
                    response = new String("false : " + responseCode);
                }
            } catch (Exception e) {
                // A null exception message is concatenated as the text "null", giving "Exception:
                // null".
                response = new String("Exception: " + e.getMessage());
            }
            return response;
        }

        @Override
        public final void onPostExecute(Object result) {
            // Only an exact "False" reply ends the splash with a toast. Every other result,
            // including the error strings built in doInBackground, goes on to navigation.
            if (result.equals("False")) {
                finish();
                Toast.makeText(SplashActivity.this, "please contact me for this error: support@appvendor.example", Toast.LENGTH_LONG).show();
            } else {
                Intent intent;
                // Either missing value sends the user to signup. For example, a saved email with
                // an empty password still opens SignupActivity.
                if (email.isEmpty() || password.isEmpty()) {
                    intent = new Intent(SplashActivity.this, SignupActivity.class);
                } else {
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                safedkStartActivity(SplashActivity.this, intent);
                // Finishing removes the splash from the back stack, so Back does not return to it.
                finish();
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The progress layout starts fully visible and is handed to LayoutFadeRunnable after 3.5
        // s. SplashNavigationRunnable is posted for 3.9 s, separately from the network check at 2
        // s.
        LinearLayout lytProgress = (LinearLayout) findViewById(R.id.lyt_progress);
        lytProgress.setVisibility(View.VISIBLE);
        lytProgress.setAlpha(1f);
        new Handler().postDelayed(new LayoutFadeRunnable(lytProgress), 3500);
        new Handler().postDelayed(new SplashNavigationRunnable(), 3900);

        // Sticky immersive fullscreen hides the status and navigation bars and lays the content
        // out as if they were absent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        logoView = (ImageView) findViewById(R.id.logo);
        appNameView = (TextView) findViewById(R.id.textApp);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        noConnectionLayout = (LinearLayout) findViewById(R.id.lyt_no_connection);
        // These are private preferences, and a missing key reads as the empty string.
        prefs = getSharedPreferences("User", MODE_PRIVATE);
        email = prefs.getString("userEmail", "");
        password = prefs.getString("userPassword", "");
        // The spinner and the no-connection panel start hidden, so only the animated logo and the
        // name show until the check runs.
        progressBar.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.GONE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        logoView.startAnimation(anim);
        Runnable action = () -> {
            if (isNetworkAvailable(SplashActivity.this)) {
                AppVarTask mytask = new AppVarTask();
                mytask.execute();
            } else {
                logoView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                appNameView.setVisibility(View.GONE);
                noConnectionLayout.setVisibility(View.VISIBLE);
            }
        };
        // The first check runs 2 s after creation, on the main thread through a new Handler.
        new Handler().postDelayed(action, 2000);
        // On retry, the spinner shows, and after 1 s connectivity is checked again. Unlike the
        // first check, success here opens the main screen directly, without running AppVarTask or
        // looking at the saved credentials.
        noConnectionLayout.setOnClickListener(v -> {
            progressBar.setVisibility(View.VISIBLE);
            noConnectionLayout.setVisibility(View.GONE);
            Runnable recheck = () -> {
                if (isNetworkAvailable(SplashActivity.this)) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    safedkStartActivity(SplashActivity.this, intent);
                    finish();
                } else {
                    progressBar.setVisibility(View.GONE);
                    noConnectionLayout.setVisibility(View.VISIBLE);
                }
            };
            new Handler().postDelayed(recheck, 1000);
        });
    }
    /**
     * Returns true as soon as any reported network is CONNECTED. A null manager, a null array, or
     * no connected entry all give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        if (connectivityManager != null) {
            NetworkInfo[] netInfoArray = connectivityManager.getAllNetworkInfo();
            if (netInfoArray != null) {
                for (int i = 0; i < netInfoArray.length; i++) {
                    if (netInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Joins every key as key=value pairs separated by '&', URL-encoding each side as UTF-8 and
     * using the value's toString. For example, {"userApp":"a.b"} gives "userApp=a.b", and an empty
     * object gives "". Pair order follows the object's key iterator.
     */
    public final String buildQueryString(JSONObject jsonObject) throws Exception {
        StringBuilder query = new StringBuilder();
        boolean first = true;

        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.get(key);

            if (first) {
                first = false;
            } else {
                query.append("&");
            }

            query.append(URLEncoder.encode(key, "UTF-8"))
                    .append("=")
                    .append(URLEncoder.encode(value.toString(), "UTF-8"));
        }
        return query.toString();
    }

    // Logs the call for SafeDK, then starts the activity unless the intent is null
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }
}
