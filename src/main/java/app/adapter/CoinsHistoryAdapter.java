/*
 * Shows a list of coin-history entries in a RecyclerView, one row per entry. The constructor keeps
 * the caller's list reference. getItemCount reads the size of that list. onCreateViewHolder
 * inflates a row and wraps it in a HistoryViewHolder, which looks up its two text views once.
 * onBindViewHolder copies an entry's userAction and created_at strings into those views.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miviza.danaviral.R;

import model.CoinEntry;

import java.util.ArrayList;

public final class CoinsHistoryAdapter extends RecyclerView.Adapter {
    public ArrayList<CoinEntry> items;
    /**
     * Overwritten on every onCreateViewHolder call, so it refers only to the most recently
     * inflated row.
     */
    public View inflatedView;

    public CoinsHistoryAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coins_history, parent, false);
        return new CoinsHistoryAdapter.HistoryViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates HistoryViewHolder
        // instances.
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        CoinEntry item = items.get(position);
        String amount = item.userAction;
        String date = item.created_at;

        viewHolder.coinsText.setText(amount);
        viewHolder.dateText.setText(date);

    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView coinsText;
        public TextView dateText;

        public HistoryViewHolder(View view) {
            super(view);

            coinsText = view.findViewById(R.id.CoinsTextView);
            dateText = view.findViewById(R.id.DateTextView);

        }
    }
}
