// Stand-in for the AppLovin MAX SDK's MaxAd: the ad handed to MaxAdListener.
package com.applovin.mediation;

public final class MaxAd {
    public final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
