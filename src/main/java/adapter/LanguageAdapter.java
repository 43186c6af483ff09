/*
 * Lists languages by name in a RecyclerView inside an AlertDialog and narrows them by a search
 * string through its Filter. languages is the full list and is never changed here. shown is what
 * gets displayed: first the full list itself, then each filter result. A tap sends the name, the
 * tag and the language's position in the full list to the listener, then dismisses the dialog.
 */
package adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.Language;
import util.HistoryClickListener;

/**
 * NewTranslatorActivity's language picker list, filtered by the search text. A tap reports the
 * language's name, the picker's tag and its index in the unfiltered list, and closes the dialog.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> implements Filterable {
    private final Context context;
    private final List<Language> languages;
    private final HistoryClickListener listener;
    private final AlertDialog dialog;
    /**
     * Passed back unchanged with each selection so that one listener can tell which picker
     * reported.
     */
    private final String tag;
    private List<Language> shown;

    public LanguageAdapter(Context context, List<Language> languages, HistoryClickListener listener, AlertDialog dialog, String tag) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
        this.dialog = dialog;
        this.tag = tag;
        this.shown = languages;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Language language = shown.get(position);
        holder.name.setText(language.getName());
        holder.itemView.setOnClickListener(v -> {
            // indexOf uses equals on the full list, so a filtered row still reports its unfiltered
            // index, e.g. the third language stays 2 under any filter; a duplicate reports its
            // first position.
            listener.onLanguageSelected(language.getName(), tag, languages.indexOf(language));
            dialog.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                List<Language> found = new ArrayList<>();
                // Lower-casing both sides with Locale.ROOT makes the match case-insensitive and
                // independent of the device locale; a null query becomes empty and matches every
                // language.
                String q = query == null ? "" : query.toString().toLowerCase(Locale.ROOT);
                for (Language language : languages) {
                    if (language.getName().toLowerCase(Locale.ROOT).contains(q)) found.add(language);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                // The result is always the new list built in performFiltering, so filtering never
                // changes languages itself.
                shown = (List<Language>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
        }
    }
}
