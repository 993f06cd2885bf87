/*
 * Puts the main content card back in place by clearing its horizontal offset and setting its
 * corner radius to 0 dp. The card's scale is not touched here.
 */
package app.listeners;

import com.miviza.danaviral.MainActivity;

import utils.AppUtils;

public final class RadiusResetRunnable implements Runnable {

    public final MainActivity activity;

    public RadiusResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mainContentCard.setTranslationX(0);
        activity.mainContentCard.setRadius(AppUtils.dpToPx(activity.getApplicationContext(), 0));
    }
}
