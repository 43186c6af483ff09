/*
 * Binds history entries to two-line RecyclerView rows: the platform's simple_list_item_2 layout
 * puts the original text in text1 and the translation in text2, and tapping a row passes that
 * entry to the listener. updateItems swaps the whole list at once.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.HistoryItem;
import util.HistoryClickListener;

/** NewTranslatorActivity's history list: each row shows the original text over its translation. */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    private final Context context;
    private final HistoryClickListener listener;
    /**
     * The constructor keeps the caller's list itself, while updateItems replaces it with a copy.
     */
    private List<HistoryItem> items;

    public HistoryAdapter(Context context, List<HistoryItem> items, HistoryClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void updateItems(List<HistoryItem> items) {
        // Copied, so later changes to the caller's list do not reach the adapter until the next
        // update; notifyDataSetChanged then rebinds every row.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HistoryItem item = items.get(position);
        holder.original.setText(item.getOriginalText());
        holder.translated.setText(item.getTranslatedText());
        // Captures the bound item, so a recycled row always reports the entry it currently shows.
        holder.itemView.setOnClickListener(v -> listener.onHistoryClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView original;
        final TextView translated;

        Holder(View view) {
            super(view);
            original = view.findViewById(android.R.id.text1);
            translated = view.findViewById(android.R.id.text2);
        }
    }
}
