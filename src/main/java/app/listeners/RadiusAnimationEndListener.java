/*
 * When the animation it is attached to ends, squares the main content card's corners by setting
 * their radius to 0 dp, converted to pixels with the application context.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.miviza.danaviral.MainActivity;

import utils.AppUtils;

public final class RadiusAnimationEndListener extends AnimatorListenerAdapter {

    public final MainActivity activity;

    public RadiusAnimationEndListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.mainContentCard.setRadius(AppUtils.dpToPx(activity.getApplicationContext(), 0));
    }
}
