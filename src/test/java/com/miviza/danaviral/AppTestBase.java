/*
 * Before every test, makes the API address property point at a running server and makes AsyncTask
 * work run on the calling thread, so a request's answer is waiting once the main looper is idled.
 * The helpers post to that API, sign a fresh user up and store its login where the screens read
 * it.
 */
package com.miviza.danaviral;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import api.ApiClient;
import api.ApiUrls;
import apiserver.ApiServer;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app's tests: the API replacement on a free port, each AsyncTask run at once, users signed up through the API. */
public abstract class AppTestBase {

    @Before
    public final void startApi() throws Exception {
        // The property lasts for the whole JVM, so the server starts only once. Port 0 lets a free
        // port be picked, and a property that is already set skips the start.
        if (System.getProperty("danaviral.api") == null) {
            System.setProperty("danaviral.api", "http://localhost:" + ApiServer.start(0).port() + "/");
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Posts to the API: pairs of names and values. */
    protected static String post(String url, Object... pairs) throws Exception {
        return ApiClient.post(url, pairs);
    }

    /** Signs a new user up with the given coins and stores its login as the app does; returns its email. */
    protected static String signIn(String name, int coins) throws Exception {
        // nanoTime keeps every email new, so the same name used twice in one run never meets the
        // already-registered answer.
        String email = name.toLowerCase() + System.nanoTime() + "@test.io";
        post(ApiUrls.signupUrl, "name", name, "email", email, "password", "pw", "code", "");
        if (coins > 0) {
            post(ApiUrls.addPointsUrl, "email", email, "password", "pw", "points", coins, "section", "Test");
        }
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("User", Context.MODE_PRIVATE).edit()
                .putString("userEmail", email).putString("userPassword", "pw").commit();
        return email;
    }

    protected static void idle() {
        // Runs what is queued on the main looper, such as AsyncTask results that are posted back
        // to it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
