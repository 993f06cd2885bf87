/*
 * Configures the gold card by setting the parent screen's inherited fields in its constructor,
 * before any lifecycle method runs.
 */
package com.miviza.danaviral.activities;

import com.miviza.danaviral.R;

import api.ApiUrls;

/** The gold scratch card: the diamond card's screen with its own title, endpoint, section and daily count. */
public class GoldScratchActivity extends DiamondScratchActivity {

    public GoldScratchActivity() {
        titleRes = R.string.toolbar_gold_scratch;
        sectionRes = R.string.gold_scratch;
        scratchUrl = ApiUrls.goldScratchUrl;
        dayPrefs = "goldDay";
        leftKey = "goldLeft";
    }
}
