/*
 * Configures the chest card by setting the parent screen's inherited fields in its constructor,
 * which runs before any lifecycle method.
 */
package com.miviza.danaviral.activities;

import com.miviza.danaviral.R;

import api.ApiUrls;

/** The chest scratch card: the diamond card's screen with its own title, endpoint, section and daily count. */
public class ChestScratchActivity extends DiamondScratchActivity {

    public ChestScratchActivity() {
        titleRes = R.string.toolbar_chest_scratch;
        sectionRes = R.string.chest_scratch;
        scratchUrl = ApiUrls.chestScratchUrl;
        // These keys differ from the gold card's, so the two cards keep separate daily counts.
        dayPrefs = "chestDay";
        leftKey = "chestLeft";
    }
}
