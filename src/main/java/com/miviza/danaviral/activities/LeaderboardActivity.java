/*
 * Shows the API's leaderboard without any login; the request carries no pairs at all. onCreate
 * wires the shared list to the adapter and starts FetchLeaderboardTask, whose answer is parsed
 * into rows on the UI thread.
 */
package com.miviza.danaviral.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LeaderboardAdapter;

import com.miviza.danaviral.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiClient;
import api.ApiUrls;
import model.LeaderboardEntry;
import utils.AppUtils;

public class LeaderboardActivity extends AppCompatActivity {

    /**
     * The adapter holds this same list, so rows appended here show after notifyDataSetChanged.
     */
    public ArrayList<LeaderboardEntry> entries = new ArrayList<>();
    public LeaderboardAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        AppUtils.setToolbar(this, R.string.toolbar_leaderboard);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_leaderboard);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeaderboardAdapter(entries);
        recyclerView.setAdapter(adapter);
        new FetchLeaderboardTask().execute(new String[0]);
    }

    // the API's leaderboard, best first: a JSON array of {name, bestScore}
    public final class FetchLeaderboardTask extends AsyncTask<String, Void, String> {
        @Override
        public final String doInBackground(String... params) {
            // With no pairs, the body posted is empty.
            return ApiClient.post(ApiUrls.leaderboardUrl);
        }

        @Override
        public final void onPostExecute(String result) {
            try {
                // No loginFailed check is made here. Any answer that isn't a JSON array, such as
                // an "Exception:" line, is shown as a toast.
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    // bestScore is read with getString, so a numeric JSON value is turned into
                    // text for display.
                    entries.add(new LeaderboardEntry(o.getString("name"), o.getString("bestScore")));
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
            }
        }
    }
}
