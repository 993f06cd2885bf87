/*
 * Tests the referral, profile, feedback and plain information screens against the test API. The
 * helpers read a TextView's text by id and a user's coins from the user info answer, so bonuses
 * and stored data are checked on the server side as well as on screen.
 */
package com.miviza.danaviral.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import api.ApiUrls;

import com.miviza.danaviral.AppTestBase;
import com.miviza.danaviral.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends AppTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String coins(String email) throws Exception {
        // For an answer that starts with M1, keeps what lies between M1 and the next M2 and drops
        // the rest; for example, M1150M2 and anything after it gives 150.
        return post(ApiUrls.USER_INFO_URL, "email", email, "password", "pw").replaceAll("M1(.*?)M2.*", "$1");
    }

    @Test
    public void friendSigningUpWithSharedCodeGivesBonuses() throws Exception {
        String owner = signIn("Owner", 0);
        ReferralsActivity referrals = Robolectric.buildActivity(ReferralsActivity.class).setup().get();
        String code = text(referrals, R.id.txt_referral_code);
        referrals.findViewById(R.id.btn_share_code).performClick();
        // The share is a chooser, and the text of its inner intent must contain the code shown on
        // screen.
        Intent share = shadowOf(referrals).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
        // Two fresh emails: one signs up with the shared code and the other with a code that does
        // not match it.
        String friend = "friend" + System.nanoTime() + "@test.io", other = "o" + friend;
        post(ApiUrls.signupUrl, "name", "Friend", "email", friend, "password", "pw", "code", code);
        post(ApiUrls.signupUrl, "name", "Other", "email", other, "password", "pw", "code", "WRONG1");
        // Only the valid code pays: 100 to the code's owner and 50 to the friend, and nothing to
        // the other user.
        assertEquals("100", coins(owner));
        assertEquals("50", coins(friend));
        assertEquals("0", coins(other));
    }

    @Test
    public void profileShowsStoredUserAndWrongLoginOpensLogin() throws Exception {
        String email = signIn("Pia", 0);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Pia", text(profile, R.id.txt_profile_name));
        assertEquals(email, text(profile, R.id.txt_profile_email));
        // The code shown on screen must match the one between R1 and R2 in the server's profile
        // answer.
        assertTrue(post(ApiUrls.profileUrl, "email", email, "password", "pw").contains("R1" + text(profile, R.id.txt_profile_code) + "R2"));
        // With a wrong stored password, a new profile screen opens LoginActivity and finishes.
        profile.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("userPassword", "bad").commit();
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void feedbackEmptyGetsErrorAndSentCloses() throws Exception {
        signIn("Fay", 0);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText message = feedback.findViewById(R.id.edt_feedback);
        View send = feedback.findViewById(R.id.btn_send_feedback);
        // Text made only of spaces counts as empty: it gets the feedback_empty error and no toast.
        message.setText("  ");
        send.performClick();
        idle();
        assertEquals(feedback.getString(R.string.feedback_empty), message.getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        message.setText("Nice app");
        send.performClick();
        // After idling delivers the answer, sending real text shows the thanks toast and closes
        // the screen.
        idle();
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void infoScreensShowTheirTexts() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(about.getString(R.string.about_text), text(about, R.id.txt_about));
        Activity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertTrue(text(privacy, R.id.txt_privacy).contains("AppLovin"));
        ViewPager pager = Robolectric.buildActivity(InstructionsActivity.class).setup().get().findViewById(R.id.view_pager);
        PagerAdapter adapter = pager.getAdapter();
        // The instructions pager has four pages; each page is built through the adapter and must
        // show its title and a key phrase in its description.
        assertEquals(4, adapter.getCount());
        String[] titles = {"Scratch to Win", "Daily Gift", "Refer a Friend", "Redeem"};
        String[] words = {"scratched", "daily", "100 coins", "500,000"};
        for (int i = 0; i < 4; i++) {
            View page = (View) adapter.instantiateItem(pager, i);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.title)).getText());
            assertTrue(((TextView) page.findViewById(R.id.description)).getText().toString().contains(words[i]));
        }
    }
}
