// Stand-in for the AppLovin MAX SDK's banner view (an ad service, not rebuilt): loading shows the view.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MaxAdView extends FrameLayout {

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike MAX, only shows; fetches no ad.
     */
    public void loadAd() {
        setVisibility(VISIBLE);
    }
}
