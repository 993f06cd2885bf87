/*
 * Robolectric tests that open the leaderboard and coins-history screens after creating users and
 * adding point entries through the test base's helpers. They then read the text in the recycler
 * rows to check order, numbering and formatting. Both tests expect the rows to be laid out once
 * setup() returns, so that getChildAt(row) reaches the shown items.
 */
package com.miviza.danaviral.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiUrls;

import com.miviza.danaviral.AppTestBase;
import com.miviza.danaviral.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends AppTestBase {

    /**
     * Reads the text of one TextView inside a laid-out row. A missing row, or an id that does not
     * name a TextView, fails the test with an exception rather than an assertion.
     */
    private static String cell(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void leaderboardShowsUsersInCoinOrderWithRanks() throws Exception {
        // Second signs in first, and as text "99999999" sorts above "100000000". Only a numeric
        // descending order therefore puts First in row 0, with rank 1.
        signIn("Second", 99999999);
        signIn("First", 100000000);
        RecyclerView list = Robolectric.buildActivity(LeaderboardActivity.class).setup().get().findViewById(R.id.recycler_leaderboard);
        assertEquals("1 First 100000000", cell(list, 0, R.id.IdTextView) + " " + cell(list, 0, R.id.NameTextView) + " " + cell(list, 0, R.id.ScoreTextView));
        assertEquals("2 Second 99999999", cell(list, 1, R.id.IdTextView) + " " + cell(list, 1, R.id.NameTextView) + " " + cell(list, 1, R.id.ScoreTextView));
    }

    @Test
    public void historyShowsGiftAndScratchNewestFirst() throws Exception {
        String email = signIn("Hist", 0);
        // The gift is added before the scratch, yet row 0 must show the scratch: newest first.
        // Each row reads as the section, then " +", then the points.
        post(ApiUrls.addPointsUrl, "email", email, "password", "pw", "points", 50, "section", "Daily Gift");
        post(ApiUrls.addPointsUrl, "email", email, "password", "pw", "points", 30, "section", "Diamond Scratch");
        RecyclerView list = Robolectric.buildActivity(CoinsHistoryActivity.class).setup().get().findViewById(R.id.recycler_coins_history);
        assertEquals(2, list.getChildCount());
        assertEquals("Diamond Scratch +30", cell(list, 0, R.id.CoinsTextView));
        assertEquals("Daily Gift +50", cell(list, 1, R.id.CoinsTextView));
        for (int row = 0; row < 2; row++) {
            // Only the yyyy-MM-dd HH:mm:ss shape is checked, because the actual time depends on
            // the clock.
            assertTrue(cell(list, row, R.id.DateTextView).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
    }
}
