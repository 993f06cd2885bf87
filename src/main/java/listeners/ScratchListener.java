/*
 * Links the scratch card to DiamondScratchActivity and holds a one-time win flag for each card.
 */
package listeners;

import com.miviza.danaviral.activities.DiamondScratchActivity;
import com.miviza.danaviral.utils.ScratchCard;

/**
 * Once half the card is uncovered (once only), takes the prize shown under it and shows the interstitial;
 * the activity submits the prize when the ad is hidden.
 */
public final class ScratchListener implements ScratchCard.OnScratchListener {

    public final DiamondScratchActivity activity;
    public boolean won;

    public ScratchListener(DiamondScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScratch(ScratchCard card, float uncovered) {
        // won is set at the first call reaching 0.5, so the later touches, which keep reporting,
        // return here.
        if (won || uncovered < 0.5f) {
            return;
        }
        won = true;
        // The prize is the number the code text shows, so "37" gives 37 points; it is read before
        // the ad is shown.
        activity.prizePoints = Integer.parseInt(activity.codeText.getText().toString());
        if (activity.interstitialAd.isReady()) {
            activity.interstitialAd.showAd();
        }
    }
}
