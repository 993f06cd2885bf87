/*
 * Robolectric tests for the three scratch-card screens. Each test opens a card activity, uncovers
 * it with a tap on the cover, and drags touch strokes over every row. It then checks the
 * congratulations dialog, the prize shown, the server's coin total or history, and the daily
 * scratch count kept for each card. One test first stores a wrong password and expects the screen
 * to close with no prize dialog. The open and text helpers accept any DiamondScratchActivity
 * subtype, so the Chest and Gold screens run through the same code.
 */
package com.miviza.danaviral.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest extends AppTestBase {

    private static <T extends DiamondScratchActivity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static String text(DiamondScratchActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the cover, scratches the whole card row by row, returns the prize. */
    private static int scratch(DiamondScratchActivity a) {
        // The card's cover is taken to be child 2 of the card's parent. The assertion after the
        // tap requires it to be hidden; the zero-count test later expects it to stay visible.
        View cover = ((ViewGroup) a.scratchCard.getParent()).getChildAt(2);
        cover.performClick();
        assertEquals(View.GONE, cover.getVisibility());
        long t = SystemClock.uptimeMillis();
        // Each 10-pixel row gets three events: down at x 0, move to the full width, and up. For a
        // card 100 px high that makes 11 strokes, y 0 to y 100 inclusive. Every event uses the
        // same time t.
        for (int y = 0; y <= a.scratchCard.getHeight(); y += 10) {
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                float x = action == MotionEvent.ACTION_DOWN ? 0 : a.scratchCard.getWidth();
                a.scratchCard.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            }
        }
        // The congratulations dialog is looked up only after idle(), so any work queued by the
        // touch events has a chance to run first.
        idle();
        String won = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_congrats_subText)).getText().toString();
        assertEquals("You have won " + a.prizePoints + " Points", won);
        // The code text must show the prize as bare digits; a prize of 40 must read "40".
        assertEquals(text(a, R.id.codeTxt), "" + a.prizePoints);
        return a.prizePoints;
    }

    @Test
    public void diamondScratchAddsPrizeCountsDownAndStopsAtZero() throws Exception {
        String email = signIn("Dia", 0);
        DiamondScratchActivity a = open(DiamondScratchActivity.class);
        assertEquals("Diamond Scratch", text(a, R.id.toolbar_title));
        // The starting count of 5 and the 10 to 100 range asserted below match the diamond entry
        // {10, 100, 5} in ApiServer.
        assertEquals("Scratch count today: 5", text(a, R.id.scratchCountTxt));
        int prize = scratch(a);
        assertTrue(prize >= 10 && prize <= 100);
        // user_info replies M1<coins>M2…, so a user starting at 0 coins who wins 40 must get a
        // reply beginning "M140M2".
        assertTrue(post(ApiUrls.USER_INFO_URL, "email", email, "password", "pw").startsWith("M1" + prize + "M2"));
        assertEquals("Scratch count today: 4", text(a, R.id.scratchCountTxt));

        // A new instance of the screen must also show 4, so the remaining count outlives the
        // activity that used it.
        assertEquals("Scratch count today: 4", text(open(DiamondScratchActivity.class), R.id.scratchCountTxt));
        // Writing 0 under diamondLeft in the "User" preferences stands for a used-up day. The next
        // screen must then keep its cover after a tap and show the toast instead.
        a.getSharedPreferences("User", 0).edit().putInt("diamondLeft", 0).commit();
        a = open(DiamondScratchActivity.class);
        View cover = ((ViewGroup) a.scratchCard.getParent()).getChildAt(2);
        cover.performClick();
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals("Your Daily Count is over", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chestAndGoldKeepTheirOwnRangeSectionAndCount() throws Exception {
        String email = signIn("Gold", 0);
        // The chest and gold screens start at 3 and 2 scratches, matching the CHEST and GOLD
        // entries in ApiServer.
        ChestScratchActivity chest = open(ChestScratchActivity.class);
        assertEquals("Chest Scratch", text(chest, R.id.toolbar_title));
        assertEquals("Scratch count today: 3", text(chest, R.id.scratchCountTxt));
        GoldScratchActivity gold = open(GoldScratchActivity.class);
        assertEquals("Scratch count today: 2", text(gold, R.id.scratchCountTxt));
        int prize = scratch(gold);
        assertTrue(prize >= 50 && prize <= 500);
        // The history reply must contain the gold entry, which shows the prize was booked under
        // the Gold Scratch section.
        assertTrue(post(ApiUrls.coinsHistoryUrl, "email", email, "password", "pw").contains("Gold Scratch +" + prize));
        // After one gold scratch only the gold count drops, to 1. Chest and diamond stay at 3 and
        // 5, so each card keeps its own counter.
        assertEquals("Scratch count today: 1", text(open(GoldScratchActivity.class), R.id.scratchCountTxt));
        assertEquals("Scratch count today: 3", text(open(ChestScratchActivity.class), R.id.scratchCountTxt));
        assertEquals("Scratch count today: 5", text(open(DiamondScratchActivity.class), R.id.scratchCountTxt));
    }

    @Test
    public void wrongLoginOpensLoginWithoutCongratsOrCount() throws Exception {
        signIn("Bad", 0);
        // The stored password no longer matches the one the server holds, so each login-checked
        // request after this gets the wrong-login answer.
        RuntimeEnvironment.getApplication().getSharedPreferences("User", 0).edit().putString("userPassword", "bad").commit();
        DiamondScratchActivity a = open(DiamondScratchActivity.class);
        // Calls showAd() on the screen's ad object directly. After idling, the screen must be
        // finishing, no dialog may exist, and the count must still read 5.
        a.interstitialAd.showAd();
        idle();
        assertTrue(a.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Scratch count today: 5", text(a, R.id.scratchCountTxt));
    }
}
