/*
 * Once the AppLovin SDK reports that it has initialized, looks up the MaxAdView in the given
 * activity's layout and asks it to load an ad. The configuration argument is not read.
 */
package app.listeners;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.miviza.danaviral.MainActivity;
import com.miviza.danaviral.R;

public final class AdLoadListener implements AppLovinSdk.SdkInitializationListener {

    public final MainActivity activity;

    public AdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration config) {
        // If the activity's current layout has no view with this id, findViewById returns null and
        // the loadAd call below throws.
        final MaxAdView maxAdView = activity.findViewById(R.id.MaxAdView);
        maxAdView.loadAd();
    }
}
