/*
 * Lists the signed-in user's coin history. onCreate wires an empty list to the adapter, reads the
 * stored email and password from the "User" preferences, and starts FetchHistoryTask. The task
 * posts the login in the background. Back on the UI thread, it stops on a failed login, fills the
 * shared list from the JSON array, or shows the raw answer.
 */
package com.miviza.danaviral.activities;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CoinsHistoryAdapter;

import com.miviza.danaviral.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiClient;
import api.ApiUrls;
import model.CoinEntry;
import utils.AppUtils;

public class CoinsHistoryActivity extends AppCompatActivity {

    /**
     * The adapter holds this same list by reference. Rows are added here and the adapter is only
     * told to redraw, so the list must never be replaced.
     */
    public ArrayList<CoinEntry> entries = new ArrayList<>();
    public CoinsHistoryAdapter adapter;
    public String userEmail, userPassword;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins_history);
        AppUtils.setToolbar(this, R.string.toolbar_coins_history);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_coins_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CoinsHistoryAdapter(entries);
        recyclerView.setAdapter(adapter);

        SharedPreferences prefs = getSharedPreferences("User", MODE_PRIVATE);
        // Missing values become empty strings, which are still posted; the answer is then judged
        // by loginFailed.
        userEmail = prefs.getString("userEmail", "");
        userPassword = prefs.getString("userPassword", "");
        new FetchHistoryTask().execute(new String[0]);
    }

    // the user's history rows, newest first: a JSON array of {userAction, created_at}
    public final class FetchHistoryTask extends AsyncTask<String, Void, String> {
        @Override
        public final String doInBackground(String... params) {
            return ApiClient.post(ApiUrls.coinsHistoryUrl, "email", userEmail, "password", userPassword);
        }

        @Override
        public final void onPostExecute(String result) {
            // When loginFailed returns true, nothing is parsed.
            if (AppUtils.loginFailed(CoinsHistoryActivity.this, result)) {
                return;
            }
            try {
                // Any answer that isn't a JSON array throws here and is shown as a toast, such as
                // "false : 500" or an "Exception:" line.
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    entries.add(new CoinEntry(o.getString("userAction"), o.getString("created_at")));
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), result, Toast.LENGTH_LONG).show();
            }
        }
    }
}
