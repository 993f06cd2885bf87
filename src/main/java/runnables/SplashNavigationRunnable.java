/*
 * Writes one debug line under the Splash tag when run and does nothing else, so running it changes
 * no screen and no shared state.
 */
package runnables;

import android.util.Log;

/**
 * Runs when the splash's time is over. It holds no screen: where the app goes is decided by the
 * network check and AppVarTask, so it only notes that the splash time ended.
 */
public final class SplashNavigationRunnable implements Runnable {

    @Override
    public final void run() {
        Log.d("Splash", "splash time over");
    }
}
