/*
 * Drives the app from its splash screen until it settles, then prints the visible texts of the
 * last screen. Each of up to 300 ticks advances the main looper's clock by 100 ms and sleeps 50 ms
 * of real time, so work on other threads can finish. Any activity the app asked to start is then
 * built from its intent and becomes the current screen.
 */
package com.miviza.danaviral;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miviza.danaviral.activities.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: the README's start command runs it. It does the Android host's part only: starts the launcher
 * activity, lets its clock run, starts each activity the app asks for, and prints where the app lands.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int tick = 0; tick < 300; tick++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(c, next).setup().get();
                // A new screen leaves at most 39 more ticks. For example, a screen reached at tick
                // 12 jumps to 260 and the loop runs ticks 261 to 299, about 3.9 s of looper time
                // for it to settle.
                tick = Math.max(tick, 260);
            }
        }
        System.out.println("The app landed on " + screen.getClass().getSimpleName() + ", showing:");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Walks the view tree depth first and prints each shown TextView that has text, which
        // includes buttons and edit fields because they extend TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
