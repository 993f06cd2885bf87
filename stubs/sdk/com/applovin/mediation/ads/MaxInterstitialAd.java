// Stand-in for the AppLovin MAX SDK's interstitial (an ad service, not rebuilt): a loaded ad is ready, and
// showing it reports displayed, then hidden, as if the user closed it.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class MaxInterstitialAd {
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        ad = new MaxAd(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Unlike MAX, loads nothing; ready at once.
        ready = true;
        listener.onAdLoaded(ad);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            listener.onAdDisplayFailed(ad, new MaxError("The ad is not ready"));
            return;
        }
        ready = false;
        // MAX reports hidden only when the user closes it.
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
