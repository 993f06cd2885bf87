/*
 * Tests the daily gift screen against the test API. The first claim of a day adds 50 points once
 * and records Daily Gift +50 in the coins history; later taps that day, even on a new screen, only
 * say the gift was received; and a failed claim leaves the gift to be claimed. Coins are read from
 * the user info answer, which starts with M1, then the coins, then M2.
 */
package com.miviza.danaviral.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miviza.danaviral.AppTestBase;
import com.miviza.danaviral.R;

import api.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DailyGiftActivityTest extends AppTestBase {

    @Test
    public void firstTapOfDayAddsPointsOnceAndSecondVisitShowsReceived() throws Exception {
        String email = signIn("Gift", 100);
        DailyGiftActivity gift = Robolectric.buildActivity(DailyGiftActivity.class).setup().get();
        assertEquals("Get your daily gift: 50 Points", gift.giftText.getText().toString());

        gift.giftButton.performClick();
        idle();
        Dialog thanks = ShadowDialog.getShownDialogs().get(0);
        assertEquals(gift.getString(R.string.gift_done_text), dialogText(thanks));
        // M1150M2 means 150 coins, which is the starting 100 plus 50.
        assertTrue(post(ApiUrls.USER_INFO_URL, "email", email, "password", "pw").startsWith("M1150M2"));
        assertTrue(post(ApiUrls.coinsHistoryUrl, "email", email, "password", "pw").contains("Daily Gift +50"));
        // A second tap on the same day shows the received text and leaves the coins at 150.
        gift.giftButton.performClick();
        idle();
        assertEquals(gift.getString(R.string.gift_received_text), dialogText(ShadowDialog.getLatestDialog()));
        assertTrue(post(ApiUrls.USER_INFO_URL, "email", email, "password", "pw").startsWith("M1150M2"));
        // Pressing OK on the thanks dialog both closes it and finishes the screen.
        thanks.findViewById(R.id.bt_ok).performClick();
        assertFalse(thanks.isShowing());
        assertTrue(gift.isFinishing());

        // A new screen on the same day still sees the gift as taken, so the claim is remembered
        // beyond the activity that made it.
        DailyGiftActivity again = Robolectric.buildActivity(DailyGiftActivity.class).setup().get();
        again.giftButton.performClick();
        idle();
        assertEquals(again.getString(R.string.gift_received_text), dialogText(ShadowDialog.getLatestDialog()));
        assertTrue(post(ApiUrls.USER_INFO_URL, "email", email, "password", "pw").startsWith("M1150M2"));
    }

    @Test
    public void failedClaimClosesThanksAndLeavesGiftToClaim() throws Exception {
        String email = signIn("Lost", 0);
        SharedPreferences user = RuntimeEnvironment.getApplication().getSharedPreferences("User", 0);
        // With a wrong password the claim fails, the screen finishes and its first dialog is no
        // longer showing.
        user.edit().putString("userPassword", "bad").commit();
        DailyGiftActivity gift = Robolectric.buildActivity(DailyGiftActivity.class).setup().get();
        gift.giftButton.performClick();
        idle();
        assertTrue(gift.isFinishing());
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        user.edit().putString("userPassword", "pw").commit();
        Robolectric.buildActivity(DailyGiftActivity.class).setup().get().giftButton.performClick();
        idle();
        // M150M2 is 0 plus 50, so the failed claim left the day's gift to be taken.
        assertTrue(post(ApiUrls.USER_INFO_URL, "email", email, "password", "pw").startsWith("M150M2"));
    }

    /**
     * Reads the text view at index 1 inside the OK button's parent, so this helper depends on that
     * layout order.
     */
    private static String dialogText(Dialog dialog) {
        return ((TextView) ((ViewGroup) dialog.findViewById(R.id.bt_ok).getParent()).getChildAt(1)).getText().toString();
    }
}
