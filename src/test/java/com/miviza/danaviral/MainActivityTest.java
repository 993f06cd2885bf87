/*
 * Tests the main screen against the test API: what it shows for a signed-in user, where each menu
 * row and button leads, how it closes on a bad login or a problem answer, and how the menu button
 * slides the content card. Each test first signs in a fresh user, because the screen reads the
 * stored login when it starts.
 */
package com.miviza.danaviral;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.miviza.danaviral.R.id.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import api.ApiUrls;
import com.miviza.danaviral.activities.*;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void showsCoinsNameRankAndBanner() throws Exception {
        // Each start uses whichever login was stored last, so rich is started before Poor signs
        // in.
        signIn("Rich", 900000);
        MainActivity rich = start().get();
        String poorEmail = signIn("Poor", 5);
        ActivityController<MainActivity> poor = start();
        assertEquals("900000 Hello Rich", rich.coinText.getText() + " " + rich.nameText.getText());
        // The rank for 900000 coins must be a smaller number than the rank for 5 coins.
        assertTrue(Integer.parseInt("" + rich.rankText.getText()) < Integer.parseInt("" + poor.get().rankText.getText()));
        assertEquals(View.VISIBLE, rich.findViewById(MaxAdView).getVisibility());
        post(ApiUrls.addPointsUrl, "email", poorEmail, "password", "pw", "points", 10, "section", "Test");
        // Pausing and resuming makes the screen fetch the user again, and after idling the 10
        // points added through the API show as 5 + 10 = 15.
        poor.pause().resume();
        idle();
        assertEquals("15", poor.get().coinText.getText().toString());
    }

    @Test
    public void menuRowsAndButtonsOpenTheirTargets() throws Exception {
        signIn("Menu", 0);
        MainActivity main = start().get();
        String store = "https://play.google.com/store/apps/details?id=com.miviza.danaviral";
        // Pairs of view id and expected target, where the target is either an activity class or an
        // action followed by the URL or the shared link it should carry.
        Object[] c = {rl_user_coins, CoinsHistoryActivity.class, rl_user_rank, LeaderboardActivity.class,
            lyt_myProfile, ProfileActivity.class, lyt_myWallet, MyWalletActivity.class,
            lyt_leaderboard, LeaderboardActivity.class, lyt_coinsHistory, CoinsHistoryActivity.class,
            lyt_contact, Intent.ACTION_VIEW + " " + store, lyt_feedback, FeedbackActivity.class, lyt_aboutApp, AboutActivity.class,
            lyt_rateApp, Intent.ACTION_VIEW + " " + main.getString(R.string.more_apps_url),
            lyt_shareApp, Intent.ACTION_CHOOSER + " " + store,
            lyt_privacy, PrivacyActivity.class, lyt_instructions, InstructionsActivity.class,
            DailyGift_Btn, DailyGiftActivity.class, Chest_Btn, ChestScratchActivity.class,
            Diamond_Btn, DiamondScratchActivity.class, Gold_Btn, GoldScratchActivity.class,
            Referral_Btn, ReferralsActivity.class, Wallet_Btn, MyWalletActivity.class};
        for (int i = 0; i < c.length; i += 2) {
            main.findViewById((int) c[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            Intent shared = next.getParcelableExtra(Intent.EXTRA_INTENT);
            // A component names an activity. Otherwise the target is the action plus, for a
            // chooser, the last word of the shared text, or else the data URL.
            String target = next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " "
                    + (shared != null ? shared.getStringExtra(Intent.EXTRA_TEXT).replaceAll(".* ", "") : next.getDataString());
            // Class.toString gives "class " followed by the name, so removing "class " leaves the
            // name that getClassName is compared with.
            assertEquals(c[i + 1].toString().replace("class ", ""), target);
        }
    }

    @Test
    public void wrongLoginAccountProblemAndErrorAnswersCloseMain() throws Exception {
        signIn("Odd", 0);
        // A wrong stored password makes the user fetch fail, so starting the screen should open
        // LoginActivity and finish main.
        RuntimeEnvironment.getApplication().getSharedPreferences("User", 0).edit().putString("userPassword", "bad").commit();
        MainActivity main = start().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        signIn("Odd", 0);
        main = start().get();
        // onPostExecute is called directly with fixed answers, so the handling is tested without
        // depending on what the server sends.
        main.new FetchUserTask().onPostExecute("0");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing() && !main.isFinishing());
        // The dialog keeps main open until its positive button is pressed; then the dialog closes
        // and main finishes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(!dialog.isShowing() && main.isFinishing());
        main = start().get();
        // An answer starting with the contact text is shown word for word as a toast, and main
        // finishes.
        main.new FetchUserTask().onPostExecute("Contact me for this error: x");
        assertEquals("Contact me for this error: x", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuButtonSlidesCardAndTapOrBackBringsItBack() throws Exception {
        signIn("Slide", 0);
        MainActivity main = start().get();
        View card = main.mainContentCard;
        // On way 0 a second menu click closes the menu, and on way 1 the back key does; both must
        // bring the card back the same way.
        for (int way = 0; way < 2; way++) {
            main.menuButton.performClick();
            assertFalse(main.backEnabled);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(0.9f, card.getScaleY(), 0.001);
            // While the menu is open, the card is scaled to 0.9 and moved right by half its width,
            // for example 240 px for a 480 px card.
            assertTrue(card.getWidth() > 0 && Math.abs(card.getTranslationX() - card.getWidth() / 2f) < 1);
            if (way == 0) main.menuButton.performClick(); else main.onBackPressed();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Back pressed while the menu is open closes the menu instead of the activity, and
            // backEnabled is true again.
            assertTrue(main.backEnabled && !main.isFinishing());
            assertEquals(1f, card.getScaleX(), 0.001);
            assertEquals(0f, card.getTranslationX(), 0.001);
        }
    }
}
