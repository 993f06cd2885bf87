/*
 * Runs a daily scratch-card screen backed by a web server. On creation it posts the stored email
 * to scratchUrl and reads a point range, a daily scratch allowance and a day key from
 * marker-delimited text in the reply. The remaining allowance is kept in the "User" preferences so
 * it survives restarts within the same day key. When an interstitial ad is closed, SubmitWinTask
 * posts prizePoints to the add-points endpoint; only a reply carrying the M1…M2 marker shows the
 * congratulation dialog and decrements the stored count. Both tasks build their body with
 * toQueryString and turn every failure into a returned string instead of throwing.
 */
package com.miviza.danaviral.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.miviza.danaviral.R;
import com.miviza.danaviral.utils.ScratchCard;

import listeners.ScratchListener;
import listeners.OkClickListener;
import listeners.CloseClickListener;
import listeners.SdkInitListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import api.ApiUrls;
import toast.ToastUtil;
import formatter.CodeFormatter;

/**
 * The activity is also its own interstitial listener, so ad lifecycle callbacks below drive both
 * ad reloading and the point submission.
 */
public class DiamondScratchActivity extends AppCompatActivity implements MaxAdListener {

    /**
     * dayKey is taken from the server's T1…T2 marker and used as a boolean key in the dayPrefs
     * file to record that today's allowance has already been seeded.
     */
    public String userEmail, userPassword, dayKey;
    public SharedPreferences prefs;
    public ScratchCard scratchCard;
    /**
     * Starts at 0 until FetchScratchTask succeeds, so ScratchImgClick refuses scratching before
     * the server reply arrives; mirrored in "User" preferences under leftKey.
     */
    public int scratchesLeft;
    public TextView codeText, scratchCountText;
    public boolean alreadyClaimedToday;
    public static final int ZERO = 0;
    public int prizePoints;
    /**
     * Resource ids and preference keys are fields, so the section name sent to the server and the
     * stored keys can be changed in one place.
     */
    public int titleRes = R.string.toolbar_diamond_scratch, sectionRes = R.string.diamond_scratch;
    public String scratchUrl = ApiUrls.diamondScratchUrl, dayPrefs = "diamondDay", leftKey = "diamondLeft";

    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive ad load failures to stretch the retry delay; onAdLoaded sets it back to
     * 0.
     */
    public int retryAttempt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        setContentView(R.layout.activity_diamond_scratch);
        scratchCard = findViewById(R.id.scratchCard);
        codeText = findViewById(R.id.codeTxt);
        scratchCountText = findViewById(R.id.scratchCountTxt);
        // Missing credentials default to empty strings and are still sent as they are.
        prefs = getSharedPreferences("User", MODE_PRIVATE);
        userEmail = prefs.getString("userEmail", "");
        userPassword = prefs.getString("userPassword", "");
        String code = codeText.getText().toString();
        codeText.setText(code);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView titleTextView = findViewById(R.id.toolbar_title);
        titleTextView.setText(titleRes);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        // The listener receives this activity, giving it access to the public fields above.
        scratchCard.setOnScratchListener(new ScratchListener(this));

        // Initialize the AppLovin SDK
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The SDK is configured and initialised before the interstitial below is created and
        // loaded.
        AppLovinSdk.initializeSdk(this, new SdkInitListener(this));

        // Create the interstitial ad instance and load the ad.
        interstitialAd = new MaxInterstitialAd( getString( R.string.appLovin_interstitial_id), this );
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        View btnScratchAgain = findViewById(R.id.btnScratchAgain);
        btnScratchAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing and restarting with the same intent rebuilds the screen and repeats
                // the fetch; since the day flag is already set, the count comes back from
                // preferences rather than from the server.
                finish();
                startActivity(getIntent());
            }
        });
        // Started last, so every view read in onPostExecute is already bound.
        new FetchScratchTask().execute();

    }

    /**
     * Hides the tapped view only while scratches remain; with scratchesLeft at 0, including before
     * the fetch completes, a toast is shown instead.
     */
    public void ScratchImgClick(View v) {
        if (scratchesLeft > 0) {
            v.setVisibility(View.GONE);
        } else {
            ToastUtil.make(DiamondScratchActivity.this, "Your Daily Count is over", Toast.LENGTH_LONG, 2).show();
        }

    }

    public String toQueryString(JSONObject bundle) throws Exception {
        StringBuilder encodedContent = new StringBuilder();
        boolean first = true;
        Iterator<String> keys = bundle.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Any value type is sent through toString, so an int such as 50 becomes "50".
            Object value = bundle.get(key);
            if (!first) {
                encodedContent.append("&");
            } else {
                first = false;
            }
            encodedContent.append(URLEncoder.encode(key, "UTF-8"));
            encodedContent.append("=");
            encodedContent.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }
        return encodedContent.toString();
    }


    public class SubmitWinTask extends AsyncTask {

        @Override
        public void onPreExecute() {
        }

        @Override
        public Object doInBackground(Object[] params) {
            try {
                // The body carries credentials, the prize and the section label, so the server can
                // attribute the points.
                URL url = new URL(ApiUrls.addPointsUrl);
                JSONObject postDataParams = new JSONObject();
                postDataParams.put("email", userEmail);
                postDataParams.put("password", userPassword);
                postDataParams.put("points", prizePoints);
                postDataParams.put("section", getString(sectionRes));

                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                // Both timeouts are 15 seconds; a timeout surfaces as the "Exception: " string
                // below.
                con.setReadTimeout(15000);
                con.setConnectTimeout(15000);
                con.setRequestMethod("POST");
                con.setDoInput(true);
                con.setDoOutput(true);
                OutputStream os = con.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(toQueryString(postDataParams));
                writer.flush();
                writer.close();

                os.close();
                int responseCode = con.getResponseCode();
                StringBuffer response = null;

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(con.getInputStream()));

                    response = new StringBuffer("");
                    // Only the first line of the body is kept, so the markers checked in
                    // onPostExecute must appear on it; an empty body yields an empty string.
                    String line = in.readLine();
                    if (line != null)
                        response.append(line);

                    in.close();
                    return response.toString();

                } else {
                    // A non-200 status such as 500 becomes "false : 500", which lacks the success
                    // marker and is therefore shown as a toast.
                    return "false : " + responseCode;
                }
            } catch (Exception e) {
                return "Exception: " + e.getMessage();
            }
        }

        @Override
        public void onPostExecute(Object o) {
            String response = (String) o;
            // A reply with this login error text sends the user to LoginActivity and closes this
            // screen without touching the count.
            if (response.contains("Sorry, your email or password is incorrect")) {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(i);
                finish();
                return;
            }
            // Success requires the text M1 followed later by M2; any other reply, including the
            // error strings from doInBackground, is shown verbatim in a toast.
            if (!Pattern.compile("M1(.*?)M2").matcher(response).find()) {
                ToastUtil.make(getApplicationContext(), response, Toast.LENGTH_LONG, 2).show();
                return;
            }
            Dialog dialog = new Dialog(DiamondScratchActivity.this, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_scratch_congrats);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The layout params are copied from the dialog window and applied after show(), giving
            // the shown dialog wrap-content size.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            TextView congratsTxt = dialog.findViewById(R.id.txt_congrats_subText);
            congratsTxt.setText(getText(R.string.you_have_won) + " " + prizePoints + " " + getString(R.string.points));
            View okBtn = dialog.findViewById(R.id.bt_ok);
            okBtn.setOnClickListener(new OkClickListener(dialog));
            ImageButton closeBtn = dialog.findViewById(R.id.bt_close);
            closeBtn.setOnClickListener(new CloseClickListener(dialog));
            dialog.show();
            dialog.getWindow().setAttributes(lp);

            // The count drops only after a confirmed win and is saved under leftKey, so a relaunch
            // on the same day shows the reduced number.
            scratchesLeft = scratchesLeft - 1;
            prefs = getSharedPreferences("User", MODE_PRIVATE);
            prefs.edit().putInt(leftKey, scratchesLeft).apply();
            scratchCountText.setText(getString(R.string.scratch_count_today) + " " + scratchesLeft);
        }
    }

    public class FetchScratchTask extends AsyncTask {

        @Override
        public void onPreExecute() {
        }

        @Override
        public Object doInBackground(Object[] params) {
            try {
                URL url = new URL(scratchUrl);
                JSONObject postDataParams = new JSONObject();
                postDataParams.put("email", userEmail);
                Log.e("params", postDataParams.toString());

                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setReadTimeout(15000);
                con.setConnectTimeout(15000);
                con.setRequestMethod("POST");
                con.setDoInput(true);
                con.setDoOutput(true);
                OutputStream os = con.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(toQueryString(postDataParams));
                writer.flush();
                writer.close();

                os.close();
                int responseCode = con.getResponseCode();
                StringBuffer response = null;

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(con.getInputStream()));

                    response = new StringBuffer("");
                    String line = in.readLine();
                    if (line != null)
                        response.append(line);

                    in.close();
                    return response.toString();

                } else {
                    return "false : " + responseCode;
                }
            } catch (Exception e) {
                return "Exception: " + e.getMessage();
            }
        }


        @Override
        public void onPostExecute(Object o) {
            String response = (String) o;

            // Each marker's lazy group captures the shortest text between its start and end tags.
            Pattern pRange = Pattern.compile("C1(.*?)C2");
            Pattern pCount = Pattern.compile("Y1(.*?)Y2");
            Pattern pDay = Pattern.compile("T1(.*?)T2");
            Matcher mRange = pRange.matcher(response);
            Matcher mCount = pCount.matcher(response);
            Matcher mDay = pDay.matcher(response);


            // All three markers must be present; otherwise nothing is updated and scratchesLeft
            // stays as it was.
            if (mRange.find() && mCount.find() && mDay.find()) {
                String code = mRange.group(1);
                // The range is expected as two integers joined by a dash, e.g. "10-50" gives min
                // 10 and max 50.
                String[] codeArray = code.split("-");
                int min = Integer.parseInt(codeArray[0]);
                int max = Integer.parseInt(codeArray[1]);
                codeText.setText(CodeFormatter.format(getApplicationContext(), min, max));
                dayKey = mDay.group(1);
                prefs = getSharedPreferences(dayPrefs, MODE_PRIVATE);
                // The per-day flag decides where the count comes from: the first fetch for a new
                // dayKey seeds it from the server, later fetches with the same key reuse the
                // stored value. With a server count of 5, two wins leave 3, and reopening that day
                // still shows 3.
                alreadyClaimedToday = prefs.getBoolean(dayKey, false);

                String scratch = mCount.group(1);
                if (!alreadyClaimedToday) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(dayKey, true);
                    editor.apply();
                    scratchesLeft = Integer.parseInt(scratch);
                    prefs = getSharedPreferences("User", MODE_PRIVATE);
                    prefs.edit().putInt(leftKey, scratchesLeft).apply();
                    // Reading back right after apply() returns the value just written, because
                    // apply updates the in-memory preferences at once.
                    scratchesLeft = prefs.getInt(leftKey, ZERO);
                    scratchCountText.setText(getString(R.string.scratch_count_today) + " " + scratchesLeft);
                } else {
                    prefs = getSharedPreferences("User", MODE_PRIVATE);
                    // Falls back to 0 when nothing was stored under leftKey, which blocks
                    // scratching.
                    scratchesLeft = prefs.getInt(leftKey, ZERO);
                    scratchCountText.setText(getString(R.string.scratch_count_today) + " " + scratchesLeft);
                }
            }

        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        Log.d("TAG", error.getMessage());
        // A toast appears on every failed load, including each retry.
        ToastUtil.make(getApplicationContext(), "Ad Failed To Load", Toast.LENGTH_SHORT,2).show();

        retryAttempt++;
        // Delay is 2 to the power of min(6, retryAttempt) seconds: attempt 1 waits 2 s, attempt 3
        // waits 8 s, attempt 6 and later wait 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // The handler is created on the callback's thread, and the reload runs after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdHidden(final MaxAd ad) {
        // Interstitial Ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
        // Closing the interstitial is what triggers the point submission; the next ad is requested
        // first so another is ready.
        Log.d("TAG", "The user earned the reward.");
        new SubmitWinTask().execute();
    }

    /**
     * A failed display only requests a new ad; no points are submitted on this path.
     */
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Interstitial ad failed to display; load the next ad.
        interstitialAd.loadAd();
    }

}
