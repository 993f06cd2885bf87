/*
 * Runs the action for a fixed main-menu position when its view is clicked. Most positions open
 * another activity through MainActivity.openActivity. A few call the AppUtils share, rate or
 * more-apps helpers, and one ends the app.
 */
package app.listeners;

import android.view.View;

import com.miviza.danaviral.MainActivity;
import com.miviza.danaviral.activities.AboutActivity;
import com.miviza.danaviral.activities.ChestScratchActivity;
import com.miviza.danaviral.activities.CoinsHistoryActivity;
import com.miviza.danaviral.activities.DailyGiftActivity;
import com.miviza.danaviral.activities.DiamondScratchActivity;
import com.miviza.danaviral.activities.FeedbackActivity;
import com.miviza.danaviral.activities.GoldScratchActivity;
import com.miviza.danaviral.activities.InstructionsActivity;
import com.miviza.danaviral.activities.LeaderboardActivity;
import com.miviza.danaviral.activities.MyWalletActivity;
import com.miviza.danaviral.activities.PrivacyActivity;
import com.miviza.danaviral.activities.ProfileActivity;
import com.miviza.danaviral.activities.ReferralsActivity;

import utils.AppUtils;

public final class MainMenuClickListener implements View.OnClickListener {

    /**
     * The menu position is fixed at construction and chooses the branch in onClick. Any value
     * outside 0 to 18, including a negative one, goes to the default branch.
     */
    public final int index;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0 -> activity.openActivity(CoinsHistoryActivity.class);
            case 1 -> AppUtils.shareApp(activity);
            case 2 -> activity.openActivity(PrivacyActivity.class);
            case 3 -> activity.openActivity(InstructionsActivity.class);
            // Finishes the activity and then calls System.exit(0), which ends the whole process
            // rather than only this screen.
            case 4 -> {
                activity.finish();
                System.exit(0);
            }
            case 5 -> activity.openActivity(DailyGiftActivity.class);
            case 6 -> activity.openActivity(ChestScratchActivity.class);
            case 7 -> activity.openActivity(DiamondScratchActivity.class);
            case 8 -> activity.openActivity(GoldScratchActivity.class);
            case 9 -> activity.openActivity(ReferralsActivity.class);
            case 10 -> activity.openActivity(MyWalletActivity.class);
            case 11 -> activity.openActivity(LeaderboardActivity.class);
            case 12 -> activity.openActivity(ProfileActivity.class);
            // Positions 13, 14 and 15 open the same activities as 10, 11 and 0, so two menu
            // entries can lead to the same screen.
            case 13 -> activity.openActivity(MyWalletActivity.class);
            case 14 -> activity.openActivity(LeaderboardActivity.class);
            case 15 -> activity.openActivity(CoinsHistoryActivity.class);
            case 16 -> AppUtils.rateApp(activity);
            case 17 -> activity.openActivity(FeedbackActivity.class);
            case 18 -> activity.openActivity(AboutActivity.class);
            // Reached for every index not listed above, for example 19 or -1.
            default -> AppUtils.showMoreApps(activity);
        }
    }
}
