/*
 * Robolectric tests of the start screen. One test turns every network off to reach the
 * no-connection view, then back on, and checks that a tap on retry opens the main screen. The
 * other feeds fixed answers into the check task's onPostExecute and reads which screen, if any,
 * the splash starts next. The task is created as an inner instance of a live activity, so its
 * result acts on that activity.
 */
package com.miviza.danaviral.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.miviza.danaviral.AppTestBase;
import com.miviza.danaviral.MainActivity;
import com.miviza.danaviral.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestBase {

    @Test
    public void offlineShowsRetryAndTapOnlineOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network known to the shadow manager is marked disconnected, so whichever one the
        // splash asks about reads as offline.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        // Advances the main looper by two seconds so the splash's delayed work runs; by then the
        // retry view must be shown and the logo hidden.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View retry = splash.findViewById(R.id.lyt_no_connection);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.logo).getVisibility());
        // The networks are reconnected before the tap so the retry finds a connection. One more
        // second of looper time lets the main screen be started.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.CONNECTED);
        }
        retry.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    // the vendor's answer (never asked: the check stays in force); returns the screen it opens, null if none
    private static Intent vendorAnswers(String result) {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // onPostExecute is called directly on the test thread with a chosen result, without
        // running the task's background part.
        splash.new AppVarTask().onPostExecute(result);
        // Every answer must close the splash, whatever screen follows.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void vendorFalseClosesOtherwiseSignupOrMain() throws Exception {
        // "False" starts no screen and shows a toast. Any other answer leads to sign-up while no
        // user is signed in ("Exception: x" here), and to the main screen after signIn.
        assertNull(vendorAnswers("False"));
        assertEquals("please contact me for this error: support@appvendor.example", ShadowToast.getTextOfLatestToast());
        assertEquals(SignupActivity.class.getName(), vendorAnswers("Exception: x").getComponent().getClassName());
        signIn("Sid", 0);
        assertEquals(MainActivity.class.getName(), vendorAnswers("True").getComponent().getClassName());
    }
}
