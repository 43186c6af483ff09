/*
 * Shows a list of strings in a RecyclerView, with each row pairing the text with its 1-based
 * position. onCreateViewHolder inflates item_numbered and caches its two TextViews in a
 * NumberedViewHolder, and onBindViewHolder fills those views for a given position.
 */
package app.chat.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import java.util.List;

public class NumberedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final List<String> items;

    public NumberedListAdapter(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_numbered, parent, false);
        return new NumberedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a NumberedViewHolder for every view
        // type.
        NumberedViewHolder numberedHolder = (NumberedViewHolder) holder;

        numberedHolder.titleView.setText(items.get(position));
        // The shown number is the adapter position plus one, so the first row reads "1" and the
        // fifth reads "5". A row's number only changes when that row is rebound.
        numberedHolder.indexView.setText(String.valueOf(position + 1));
    }

    public static class NumberedViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView, indexView;

        public NumberedViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            indexView = itemView.findViewById(R.id.index);
        }
    }
}
