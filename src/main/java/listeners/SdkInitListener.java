/*
 * Loads the banner held in the given activity once the ad SDK reports that it has finished
 * initializing, so no banner request goes out before the SDK is ready.
 */
package listeners;

import android.app.Activity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.miviza.danaviral.R;

/**
 * Loads the screen's banner once the SDK is initialized, as AdLoadListener does for the main screen.
 */
public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    public final Activity activity;

    public SdkInitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration config) {
        // The activity's layout must hold a view with id MaxAdView; otherwise findViewById returns
        // null and loadAd throws.
        final MaxAdView maxAdView = activity.findViewById(R.id.MaxAdView);
        maxAdView.loadAd();
    }
}
