/*
 * Starts the ad step of the daily gift from a gift button.
 */
package listeners;

import android.view.View;

import com.miviza.danaviral.activities.DailyGiftActivity;

/**
 * Shows the loaded interstitial; its hiding runs the activity's onAdHidden, which gives the gift.
 */
public final class GiftButtonClickListener implements View.OnClickListener {

    public final DailyGiftActivity activity;
    /**
     * Kept for the gift button this listener belongs to; onClick doesn't read it.
     */
    public final int index;

    public GiftButtonClickListener(DailyGiftActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // When no ad is loaded yet, the click does nothing, so nothing follows until a later click
        // finds one ready.
        if (activity.interstitialAd.isReady()) {
            activity.interstitialAd.showAd();
        }
    }
}
