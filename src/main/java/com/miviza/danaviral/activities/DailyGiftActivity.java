/*
 * Runs the daily gift screen: onCreate reads the saved credentials, starts loading an interstitial
 * ad and posts the email to the daily gift endpoint. FetchGiftTask pulls a gift key and a point
 * value out of the reply and shows the points. When the interstitial is hidden, onAdHidden either
 * shows a thank-you dialog and runs ClaimGiftTask, or shows an already-received dialog. A
 * successful claim stores true under the gift key in the "Gift" preferences, which the next fetch
 * reads back into giftReceived. Both tasks send form-encoded bodies built by buildQueryString, and
 * a claim relies on the fetch having finished first.
 */
package com.miviza.danaviral.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.miviza.danaviral.R;

import listeners.DoneOkClickListener;
import listeners.DoneCloseClickListener;
import listeners.GiftButtonClickListener;
import api.ApiUrls;
import listeners.CloseClickListener;
import listeners.OkClickListener;
import listeners.SdkInitListener;
import toast.ToastUtil;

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

public class DailyGiftActivity extends AppCompatActivity implements MaxAdListener {

    /**
     * Read from the "User" preferences in onCreate, defaulting to empty strings, and sent with the
     * network requests.
     */
    public String userEmail, userPassword;
    /**
     * Holds the "User" store until FetchGiftTask finishes and the "Gift" store afterwards;
     * ClaimGiftTask writes the received flag through whichever store it holds at that moment.
     */
    public SharedPreferences prefs;
    public Button   giftButton;
    public TextView giftText;
    public ImageView giftImage;
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed ad loads; onAdLoaded resets it and onAdLoadFailed uses it to
     * compute the retry delay.
     */
    public int retryCount;
    /**
     * Both are parsed from the fetch reply; giftPoints is sent in the claim and giftKey names the
     * preference flag that marks this gift as claimed.
     */
    public int giftPoints;
    public String giftKey;
    /**
     * Loaded from the "Gift" store by FetchGiftTask and set true after a successful claim;
     * onAdHidden uses it to choose which dialog to show.
     */
    public boolean giftReceived;
    public ProgressDialog progressDialog;
    /**
     * Kept as a field so that ClaimGiftTask.onPostExecute can dismiss it when the claim fails.
     */
    public Dialog thankYou;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //Initiate screen size
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        setContentView(R.layout.activity_daily_gift);

        //Initiate Custom Toolbar
        setSupportActionBar(findViewById(R.id.toolbar));
        ((TextView)findViewById(R.id.toolbar_title)).setText(R.string.toolbar_dailyGift);
        // The title is hidden because the text is shown in the toolbar_title view set above.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        //Load ads
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The SDK is initialised and the interstitial is created and loaded at once, with this
        // activity receiving every ad callback.
        AppLovinSdk.initializeSdk(DailyGiftActivity.this, new SdkInitListener(DailyGiftActivity.this));
        interstitialAd = new MaxInterstitialAd(getString(R.string.appLovin_interstitial_id), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        giftButton = findViewById(R.id.Gift_Btn);
        giftText   = findViewById(R.id.dailyGiftText);
        giftImage  = findViewById(R.id.imgView_gift);

        //Get information from SharedPreferences
        prefs          = getSharedPreferences("User", MODE_PRIVATE);
        userEmail      = prefs.getString("userEmail", "");
        userPassword   = prefs.getString("userPassword", "");

        // onPostExecute runs on the main thread after onCreate returns, so the button listener
        // below is already attached when the gift data arrives.
        new FetchGiftTask().execute();

        //Action button
        giftButton.setOnClickListener(new GiftButtonClickListener(this, 5));

        //Animate the gift image
        Animation floatingUp = AnimationUtils.loadAnimation(this, R.anim.floating_up);
        giftImage.startAnimation(floatingUp);
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // A success resets the count, so the next failure waits only two seconds again.
        retryCount = 0;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("TAG", error.getMessage());
        ToastUtil.make(getApplicationContext(), "Ad Failed To oLoad", Toast.LENGTH_SHORT, 2).show();
        retryCount++;
        // Exponential backoff, capped at 2^6 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        // A no-argument Handler posts to the looper of the thread that creates it, here the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Reloads after a failed display so that a later attempt has an ad ready.
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // Preloads the next ad before either dialog is shown.
        interstitialAd.loadAd();

        if(!giftReceived){
            //Call the thank you dialog; the claim's answer updates the gift notification status
            thankYou = new Dialog(DailyGiftActivity.this, R.style.CustomDialog);
            thankYou.requestWindowFeature(Window.FEATURE_NO_TITLE);
            thankYou.setContentView(R.layout.dialog_daily_gift_done);
            thankYou.setCancelable(true);
            thankYou.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The dialog's current attributes are copied so that only the size changes; they are
            // applied after show(), once the window is on screen.
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(thankYou.getWindow().getAttributes());
            wmlp.width  = ViewGroup.LayoutParams.WRAP_CONTENT;
            wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            thankYou.findViewById(R.id.bt_ok).setOnClickListener(new DoneOkClickListener(DailyGiftActivity.this, thankYou));
            ImageButton closeButton = thankYou.findViewById(R.id.bt_close);
            closeButton.setOnClickListener(new DoneCloseClickListener(DailyGiftActivity.this, thankYou));
            thankYou.show();
            thankYou.getWindow().setAttributes(wmlp);

            //Call the async task (Claim Gift)
            progressDialog = new ProgressDialog(DailyGiftActivity.this);
            progressDialog.setMessage("Loading..");
            progressDialog.show();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            new ClaimGiftTask().execute();

        }else{
            //Call the "Already Gift Received" dialog
            final Dialog receivedGift = new Dialog(DailyGiftActivity.this, R.style.CustomDialog);
            receivedGift.requestWindowFeature(Window.FEATURE_NO_TITLE);
            receivedGift.setContentView(R.layout.dialog_daily_gift_received);
            receivedGift.setCancelable(true);
            receivedGift.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(receivedGift.getWindow().getAttributes());
            wmlp.width  = ViewGroup.LayoutParams.WRAP_CONTENT;
            wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            receivedGift.findViewById(R.id.bt_ok).setOnClickListener(new OkClickListener(receivedGift));
            ImageButton closeButton = receivedGift.findViewById(R.id.bt_close);
            closeButton.setOnClickListener(new CloseClickListener(receivedGift));
            receivedGift.show();
            receivedGift.getWindow().setAttributes(wmlp);
        }
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    /**
     * Posts the gift points to the add-points endpoint and, from the reply, either marks the gift
     * as claimed or reports the failure.
     */
    public final class ClaimGiftTask extends AsyncTask<String, String, String> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final String doInBackground(String... params) {

            String res;
            try {
                URL url = new URL(ApiUrls.addPointsUrl);

                JSONObject postDataParams = new JSONObject();
                postDataParams.put("email", userEmail);
                postDataParams.put("password", userPassword);
                postDataParams.put("points", giftPoints);
                postDataParams.put("section", getString(R.string.daily_gift));

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                // The body looks like email=…&password=…&points=10&section=…, in the order in
                // which JSONObject yields its keys.
                writer.write(buildQueryString(postDataParams));

                writer.flush();
                writer.close();
                os.close();

                // This call sends the request and blocks until the status line arrives or the
                // 15-second timeout expires.
                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    String line;

                    // The break ends the loop after one pass, so only the first line of the body
                    // is kept.
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                        break;
                    }
                    in.close();
                    res = sb.toString();
                } else {
                    // This string holds no M1…M2 marker, so onPostExecute handles it as a failure
                    // and shows it in a toast.
                    res = "false : " + responseCode;
                }
            } catch (Exception e) {
                res = "Exception: " + e.getMessage();
            }

            return res;
        }

        @Override
        public final void onPostExecute(String res) {
            // Only the presence of text between M1 and M2 counts; the captured text is never used.
            Pattern pMsg = Pattern.compile("M1(.*?)M2");
            Matcher mMsg = pMsg.matcher(res);
            if(mMsg.find()){
                // The flag is set both in memory and in the store, so a second ad close in this
                // session shows the already-received dialog.
                giftReceived = true;
                SharedPreferences.Editor giftEditor = prefs.edit();
                giftEditor.putBoolean(giftKey, true);
                giftEditor.apply();
            }else{
                // On failure the thank-you dialog is closed and the raw reply, for example "false
                // : 500", is shown.
                thankYou.dismiss();
                ToastUtil.make(getApplicationContext(), res, Toast.LENGTH_LONG, 2).show();
            }

            // This check is separate from the marker test: a credentials rejection opens
            // LoginActivity and closes this screen.
            if(res.contains("Sorry, your email or password is incorrect")){
                startActivity(new Intent(DailyGiftActivity.this, LoginActivity.class));
                finish();
            }

            progressDialog.dismiss();
        }
    }

    /**
     * Fetches today's gift for the user's email, fills giftKey, giftPoints and the gift text, and
     * loads the matching received flag.
     */
    public final class FetchGiftTask extends AsyncTask<String, String, String> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final String doInBackground(String... params) {

            String res;
            try {
                URL url = new URL(ApiUrls.dailyGiftUrl);

                JSONObject postDataParams = new JSONObject();
                postDataParams.put("email", userEmail);
                Log.e("params", postDataParams.toString());

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(buildQueryString(postDataParams));

                writer.flush();
                writer.close();
                os.close();

                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    String line;
                    while ((line = in.readLine()) != null) {
                        sb.append(line);
                        break;
                    }
                    in.close();
                    res = sb.toString();
                } else {
                    res = "false : " + responseCode;
                }
            } catch (Exception e) {
                res = "Exception: " + e.getMessage();
            }

            return res;
        }

        @Override
        public final void onPostExecute(String res) {
            // For a reply containing "A1xyzA2" and "B110B2", giftKey becomes "xyz", giftPoints
            // becomes 10 and the text ends with ": 10 " followed by the points string.
            Pattern pKey = Pattern.compile("A1(.*?)A2");
            Matcher mKey = pKey.matcher(res);
            Pattern pPoints = Pattern.compile("B1(.*?)B2");
            Matcher mPoints = pPoints.matcher(res);

            // Both markers are required; because of &&, the points matcher is not searched when
            // the key is missing, and any failure disables the gift button.
            if(mKey.find() && mPoints.find()){
                giftKey    = mKey.group(1);
                giftPoints = Integer.parseInt(mPoints.group(1));
                giftText.setText(getString(R.string.get_your_daily_gift) + ": " + mPoints.group(1) + " " + getString(R.string.points));
            }else{
                giftButton.setEnabled(false);
                ToastUtil.make(getApplicationContext(), res, Toast.LENGTH_LONG, 2).show();
            }

            //Get gift availability from SharedPreferences
            prefs          = getSharedPreferences("Gift", MODE_PRIVATE);
            // A key that has never been stored reads as false, so a new gift key starts out as
            // unclaimed.
            giftReceived   = prefs.getBoolean(giftKey, false);
        }
    }
    /**
     * Joins every key and value of the JSON object as URL-encoded key=value pairs separated by
     * "&"; values pass through toString, so the int 10 becomes "10", and an empty object yields an
     * empty string.
     */
    public final String buildQueryString(JSONObject json) throws Exception {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        Iterator<String> iter = json.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            Object value = json.get(key);
            // The first pair gets no separator, so the result never starts or ends with "&".
            if (first){
                first = false;
            } else{
                result.append("&");
            }
            result.append(URLEncoder.encode(key, "UTF-8")).append("=")
                    .append(URLEncoder.encode(value.toString(), "UTF-8"));
        }
        return result.toString();
    }

}
