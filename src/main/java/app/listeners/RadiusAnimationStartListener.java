/*
 * When its animation starts, rounds the main content card's corners to 10 dp converted to pixels.
 * ToggleAnimationClickListener attaches it to the shrink-and-slide animation, so the card is
 * rounded while it is moved aside.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.miviza.danaviral.MainActivity;

import utils.AppUtils;

public final class RadiusAnimationStartListener extends AnimatorListenerAdapter {

    public final MainActivity activity;

    public RadiusAnimationStartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.mainContentCard.setRadius(AppUtils.dpToPx(activity.getApplicationContext(), 10));
    }
}
