/*
 * Toggles the main content card between its normal layout and a shrunken position shifted to the
 * right, using the activity's backEnabled flag as the shared state that picks the branch.
 */
package app.listeners;

import android.view.View;

import com.miviza.danaviral.MainActivity;

public final class ToggleAnimationClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ToggleAnimationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.backEnabled) {
            final View contentView = activity.mainContentCard;
            final double width = contentView.getWidth();
            // The flag is cleared before the animation starts, so the next click takes the reset
            // branch. Example: a card 1000 px wide is scaled to 90% and slid 500 px right over 300
            // ms.
            activity.backEnabled = false;
            contentView.animate().scaleX(0.9f).scaleY(0.9f).translationX((float) (width / 2.0)).setDuration(300L).setListener(new RadiusAnimationStartListener(activity)).start();
        } else {
            activity.resetViewAnimation(activity.mainContentCard);
        }
    }
}
