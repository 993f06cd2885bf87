/*
 * Shows leaderboard entries in a RecyclerView and ranks them by their order in the list. The
 * constructor keeps the list it is given, and getItemCount and onBindViewHolder read that list
 * directly. onCreateViewHolder inflates a row and builds a LeaderboardViewHolder, which finds its
 * three text views once. Binding then fills in the rank, name and best score for each position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miviza.danaviral.R;

import model.LeaderboardEntry;

import java.util.ArrayList;
import java.util.Objects;

public final class LeaderboardAdapter extends RecyclerView.Adapter {
    public ArrayList<LeaderboardEntry> items;
    public View inflatedView;

    public LeaderboardAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaderboard, parent, false);
        return new LeaderboardAdapter.LeaderboardViewHolder(inflatedView);


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeaderboardViewHolder viewHolder = (LeaderboardViewHolder) holder;
        LeaderboardEntry item = items.get(position);
        // Throws a NullPointerException if the list holds null at this position, before any of the
        // entry's fields are read.
        Objects.requireNonNull(item);
        String name =item.name;
        String score = item.bestScore;

        // The rank is the zero-based position plus one, so the first entry shows "1". The addition
        // happens before the string concatenation because the expression is evaluated left to
        // right.
        viewHolder.rankText.setText(position+1+"");
        viewHolder.nameText.setText(name);
        viewHolder.scoreText.setText(score +"");
    }

    public final class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        public TextView rankText;
        public TextView nameText;
        public TextView scoreText;

        public LeaderboardViewHolder(View view) {
            super(view);

            nameText = view.findViewById(R.id.NameTextView);
            rankText = view.findViewById(R.id.IdTextView);
            scoreText = view.findViewById(R.id.ScoreTextView);

        }
    }
}
