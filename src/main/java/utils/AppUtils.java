/*
 * Static helpers the screens share: share, rate and more-apps intents built from the store URL and
 * string resources, a toolbar with a back arrow, a move to LoginActivity when the stored login is
 * rejected, and dp to pixel conversion. Every launch goes through MainActivity.startActivityLogged
 * instead of startActivity, and nothing here keeps state.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.miviza.danaviral.MainActivity;
import com.miviza.danaviral.R;
import com.miviza.danaviral.activities.LoginActivity;

public final class AppUtils {

    /**
     * The package name is appended straight after id=, so for com.miviza.danaviral the link ends
     * in details?id=com.miviza.danaviral.
     */
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    // shares the app's store link through a chooser
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The store link is the last space-separated word of the text, and the main screen test
        // reads it back by taking everything after the last space.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text) + " " + STORE_URL + activity.getPackageName());
        MainActivity.startActivityLogged(activity, Intent.createChooser(intent, activity.getString(R.string.share_via)));
    }

    // opens this app's store page
    public static void rateApp(Activity activity) {
        MainActivity.startActivityLogged(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + activity.getPackageName())));
    }

    // opens the developer's store page
    public static void showMoreApps(Activity activity) {
        MainActivity.startActivityLogged(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.more_apps_url))));
    }

    // sets the screen's toolbar with its title and a back arrow, as the first screens do
    public static void setToolbar(AppCompatActivity activity, int title) {
        // The layout needs views with ids toolbar and toolbar_title, and this call must come
        // before getSupportActionBar below, which reads the toolbar set here.
        activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
        ((TextView) activity.findViewById(R.id.toolbar_title)).setText(title);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    // a wrong stored login sends the user to LoginActivity, as the main screen does
    public static boolean loginFailed(Activity activity, String answer) {
        // This is a substring match on the server's answer. Any other answer returns false and
        // leaves the activity open, and a null answer throws.
        if (!answer.contains("Sorry, your email or password is incorrect")) {
            return false;
        }
        // The application context is used, so the toast does not depend on the activity that
        // finish() closes below.
        Toast.makeText(activity.getApplicationContext(), "Sorry, your email or password is incorrect.", Toast.LENGTH_LONG).show();
        MainActivity.startActivityLogged(activity, new Intent(activity, LoginActivity.class));
        activity.finish();
        return true;
    }

    public static float dpToPx(Context context, int dp) {
        // The result is not rounded: 16 dp at density 2.0 gives 32.0, and at density 1.5 gives
        // 24.0.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
