/*
 * Drives the app's home screen: it makes the window full screen, colours the status bar, wires
 * each menu and action view to a MainMenuClickListener carrying its own int code, and initializes
 * the AppLovin SDK. The stored email and password from the "User" preferences are posted to
 * ApiUrls.USER_INFO_URL by FetchUserTask on every create and every resume. The reply's first line
 * is searched for marker-delimited coins, name and rank, and certain reply texts instead send the
 * user to login, show a blocking dialog or close the screen. backEnabled links back handling to
 * resetViewAnimation, which puts the content card back in place.
 */
package com.miviza.danaviral;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.listeners.AdLoadListener;
import app.listeners.ExitDialogListener;
import app.listeners.MainMenuClickListener;
import app.listeners.RadiusAnimationEndListener;
import app.listeners.RadiusResetRunnable;
import app.listeners.ToggleAnimationClickListener;

import com.applovin.sdk.AppLovinSdk;
import com.miviza.danaviral.activities.LoginActivity;
import com.safedk.android.utils.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import api.ApiUrls;

public class MainActivity extends AppCompatActivity {

    // main view
    public CardView mainContentCard;
    public ImageView menuButton;
    /**
     * When false, a back press only animates the content card back with resetViewAnimation instead
     * of leaving; it starts true and is set true again by resetViewAnimation.
     */
    public boolean backEnabled = true;

    // user coins and rank
    public RelativeLayout userCoinsLayout, userRankLayout;

    // menu items
    public LinearLayout profileLayout, walletLayout, leaderboardLayout, coinsHistoryLayout, contactLayout, aboutLayout, rateLayout, shareLayout, privacyLayout, instructionsLayout, exitLayout, feedbackLayout;

    public LinearLayout dailyGiftLayout, chestLayout, diamondLayout, goldLayout, referralLayout, walletButtonLayout;

    public TextView coinText, nameText, rankText;
    public String userEmail;
    public String userPassword;

    public SharedPreferences prefs;

    public static final int DEFAULT_CODE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // full screen window setting
        Window window = getWindow();
        // Full screen is requested before setContentView, while the window is being set up.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // get screen metrics
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Must come before the findViewById calls below; without the inflated layout they would
        // all return null.
        setContentView(R.layout.activity_main);

        // Set main toolbar
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // hide home button
        ActionBar actionBar = getSupportActionBar();
        // Not null here, because setSupportActionBar was just given the toolbar.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        // change color of status bar
        int statusBarColor = this.getResources().getColor(R.color.colorPrimary);
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the status bar is not translucent, hence these two flag changes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(statusBarColor);

        // get main content view
        mainContentCard = findViewById(R.id.main_content);
        LinearLayout navLayout = findViewById(R.id.nav_view);
        menuButton = findViewById(R.id.img_menu_main);

        // run once the layout is drawn
        mainContentCard.post(new RadiusResetRunnable(this));
        // set toggle menu
        menuButton.setOnClickListener(new ToggleAnimationClickListener(this));

        // menu items
        userCoinsLayout = findViewById(R.id.rl_user_coins);

        userRankLayout = findViewById(R.id.rl_user_rank);
        profileLayout = findViewById(R.id.lyt_myProfile);
        walletLayout = findViewById(R.id.lyt_myWallet);
        leaderboardLayout = findViewById(R.id.lyt_leaderboard);
        coinsHistoryLayout = findViewById(R.id.lyt_coinsHistory);
        contactLayout = findViewById(R.id.lyt_contact);
        feedbackLayout = findViewById(R.id.lyt_feedback);
        aboutLayout = findViewById(R.id.lyt_aboutApp);
        rateLayout = findViewById(R.id.lyt_rateApp);
        shareLayout = findViewById(R.id.lyt_shareApp);
        privacyLayout = findViewById(R.id.lyt_privacy);
        instructionsLayout = findViewById(R.id.lyt_instructions);
        exitLayout = findViewById(R.id.lyt_exit);

        coinText = findViewById(R.id.txt_coin);

        dailyGiftLayout = findViewById(R.id.DailyGift_Btn);
        chestLayout = findViewById(R.id.Chest_Btn);
        diamondLayout = findViewById(R.id.Diamond_Btn);
        goldLayout = findViewById(R.id.Gold_Btn);
        referralLayout = findViewById(R.id.Referral_Btn);
        walletButtonLayout = findViewById(R.id.Wallet_Btn);
        nameText = findViewById(R.id.txtName);
        rankText = findViewById(R.id.txt_rank);

        // initialize AppLovin sdk
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The mediation provider is set on the instance before initialization starts;
        // AdLoadListener receives the completion callback.
        AppLovinSdk.initializeSdk( this , new AdLoadListener(this ));

        // get user email and password
        prefs = getSharedPreferences("User", MODE_PRIVATE);
        // Missing keys fall back to empty strings, which are still posted to the server as-is.
        userEmail = prefs.getString("userEmail", "");
        userPassword = prefs.getString("userPassword", "");

        // main menu animation
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.floating_up);
        // One Animation instance drives both views, so they move in step.
        userCoinsLayout.startAnimation(animation);
        userRankLayout.startAnimation(animation);

        //if one of menu item is clicked
        userCoinsLayout.setOnClickListener(new MainMenuClickListener(this,0));
        // Each view gets its own int code, and MainMenuClickListener decides the action from it:
        // the coins badge is 0 and the rank badge 11.
        userRankLayout.setOnClickListener(new MainMenuClickListener(this,11));



        profileLayout.setOnClickListener(new MainMenuClickListener(this,12));
        walletLayout.setOnClickListener(new MainMenuClickListener(this,13));
        feedbackLayout.setOnClickListener(new MainMenuClickListener(this,17));
        leaderboardLayout.setOnClickListener(new MainMenuClickListener(this,14));
        coinsHistoryLayout.setOnClickListener(new MainMenuClickListener(this,15));
        contactLayout.setOnClickListener(new MainMenuClickListener(this,16));
        aboutLayout.setOnClickListener(new MainMenuClickListener(this,18));
        rateLayout.setOnClickListener(new MainMenuClickListener(this,19));
        shareLayout.setOnClickListener(new MainMenuClickListener(this,1));
        privacyLayout.setOnClickListener(new MainMenuClickListener(this,2));
        instructionsLayout.setOnClickListener(new MainMenuClickListener(this,3));
        exitLayout.setOnClickListener(new MainMenuClickListener(this,4));


        // The home action buttons take codes 5 to 10, following the menu codes 1 to 4 and 12 to
        // 19.
        dailyGiftLayout.setOnClickListener(new MainMenuClickListener(this,5));
        chestLayout.setOnClickListener(new MainMenuClickListener(this,6));
        diamondLayout.setOnClickListener(new MainMenuClickListener(this,7));
        goldLayout.setOnClickListener(new MainMenuClickListener(this,8));
        referralLayout.setOnClickListener(new MainMenuClickListener(this,9));
        walletButtonLayout.setOnClickListener(new MainMenuClickListener(this,10));


        // fetch user data
        new FetchUserTask().execute(new String[0]);
    }

    // logs the call, then starts the activity if an intent is given
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started; a null intent is ignored without error.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }


    // build post param
    public final String buildQueryString(JSONObject params) throws Exception {
        // Produces an x-www-form-urlencoded body, e.g. {"email":"a b@x","password":"p&q"} gives
        // email=a+b%40x&password=p%26q; pair order follows JSONObject.keys(), and an empty object
        // gives an empty string.
        StringBuilder result = new StringBuilder();
        boolean first = true;
        Iterator<String> iterator = params.keys();
        while(iterator.hasNext()) {
            String key = iterator.next();
            Object value = params.get(key);
            // The flag puts "&" only between pairs, never before the first or after the last.
            if (first) {
                first = false;
            } else {
                result.append("&");
            }
            result.append(URLEncoder.encode(key,"UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value.toString(),"UTF-8"));
        }
        return result.toString();
    }

    // reset main content to default position
    public final void resetViewAnimation(View v) {
        // backEnabled is set when the 300 ms animation starts, not when it ends, so a back press
        // during the animation already leaves the activity.
        backEnabled = true;
        // Returns the card to scale 1 and no horizontal offset; RadiusAnimationEndListener runs
        // when the animation finishes.
        v.animate()
                .scaleX(1)
                .scaleY(1)
                .translationX(0)
                .setDuration(300)
                .setListener(new RadiusAnimationEndListener(this))
                .start();
    }

    // fetch user information
    public final class FetchUserTask extends AsyncTask {
        @Override
        public final void onPreExecute() {
        }
        /**
         * Runs off the UI thread and always returns a String, never throws: a successful reply
         * gives its first line, a non-200 status gives "false : <code>", and any exception gives
         * "Exception: <message>".
         */
        @Override
        public final Object doInBackground(Object[] args) {
            String result;

            try {
                URL url = new URL(ApiUrls.USER_INFO_URL);
                JSONObject jsonObject = new JSONObject();
                // pass user email and password to get user info
                jsonObject.put("email", userEmail)
                        .put("password", userPassword);

                // open connection
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                // Connecting and reading each fail after 15 seconds, and the resulting exception
                // becomes the "Exception:" result.
                con.setReadTimeout(15000);
                con.setConnectTimeout(15000);
                con.setRequestMethod("POST");
                con.setDoInput(true);
                con.setDoOutput(true);

                //Write
                OutputStream os = con.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                // The body carries the email and password as form pairs built by buildQueryString.
                writer.write(buildQueryString(jsonObject));
                writer.flush();
                // The writer is closed before getResponseCode, so the whole body is sent before
                // the reply is awaited.
                writer.close();
                os.close();
                //Read
                int responseCode = con.getResponseCode();
                // Only status 200 is read; any other code, including other 2xx codes, becomes the
                // "false :" string.
                if (responseCode == 200) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    // only the first line of the response is used
                    String line = br.readLine();

                    // An empty body makes readLine return null, leaving the result as an empty
                    // string that matches none of the checks below.
                    if (line != null) {
                        sb.append(line);
                    }

                    br.close();
                    result = sb.toString();
                } else {
                    result = "false : " + responseCode;
                }
            }
            catch (Exception e) {
                result = "Exception: " + e.getMessage();
            }
            return result;
        }

        /**
         * Runs on the UI thread with the String returned by doInBackground.
         */
        @Override
        public final void onPostExecute(Object result2) {
            // set the resulting data

            String result= (String) result2;
            // set up regular expressions
            Pattern pCoins = Pattern.compile("M1(.*?)M2");
            // Reluctant groups take the text up to the first closing marker, e.g.
            // "M1250M2N1AliN2A13A2" gives coins "250", name "Ali" and rank "3".
            Pattern pName = Pattern.compile("N1(.*?)N2");
            Pattern pRank = Pattern.compile("A1(.*?)A2");
            Matcher mCoins = pCoins.matcher(result);
            Matcher mName = pName.matcher(result);
            Matcher mRank = pRank.matcher(result);
            // All three markers must be found; the && stops at the first miss, and the texts keep
            // their previous values. Error results such as "false : 500" also leave them
            // unchanged.
            if (mCoins.find() && mName.find() && mRank.find()) {
                coinText.setText(mCoins.group(1)); // get user coins
                nameText.setText(getString(R.string.hello_user) + " " + mName.group(1)); // get username
                rankText.setText(mRank.group(1)); // get user rank
            }
            // The checks are independent ifs rather than else-ifs, so one result can trigger more
            // than one branch.
            if (result.contains("Sorry, your email or password is incorrect")) {
                Toast.makeText(getApplicationContext(), "Sorry, your email or password is incorrect.", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivityLogged(MainActivity.this, intent);
                finish();
            }
            // Only an exact "0" reply opens this dialog; it cannot be cancelled, so the user must
            // press Ok, handled by ExitDialogListener.
            if (result.equals("0")) {
                // account problem dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Sorry !");
                builder.setMessage("You Have Problem in your Account, please contact us on our email.");
                builder.setCancelable(false);
                builder.setPositiveButton("Ok", new ExitDialogListener(MainActivity.this));
                AlertDialog dialog = builder.create();
                dialog.show();

            }
            // The server's full text is shown to the user before the screen closes.
            if (result.contains("Contact me for this error:")) {
                Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    // open activity
    public final void openActivity(Class c) {
        // The intent is built with the application context but started from this activity through
        // startActivityLogged.
        Intent intent = new Intent(getApplicationContext(), c);
        startActivityLogged(this, intent);
    }
    // couldn't exit from the app if main content not on default position
    @Override
    public final void onBackPressed() {
        // With the menu open, the first back press only closes it; a second one, with backEnabled
        // true again, leaves.
        if (!backEnabled) {
            resetViewAnimation(mainContentCard);
        } else {
            super.onBackPressed();
        }
    }

    // when back to main, refresh user info
    @Override
    public final void onResume() {
        super.onResume();
        // Because onResume always follows onCreate, a fresh launch starts two fetches, and each
        // return from another screen refreshes coins, name and rank.
        new FetchUserTask().execute(new String[0]);
    }


}
