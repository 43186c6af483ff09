/*
 * Supplies spinner rows from a list of LanguageEntry items, showing each entry's name and icon.
 * The closed spinner and its open dropdown inflate different layouts but share ItemViewHolder,
 * which is cached in each view's tag so a recycled view skips the view lookups. Title colour
 * follows AppSettings.darkTheme, and building any dropdown row clears two shared AppSettings
 * selection flags.
 */
package app.chat.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.R;
import app.holder.ItemViewHolder;
import app.model.LanguageEntry;
import app.nativead.AppSettings;

import java.util.List;

public class ItemSpinnerAdapter extends BaseAdapter {

    public final Activity activity;
    public final List<LanguageEntry> items;

    public ItemSpinnerAdapter(Activity activity, List<LanguageEntry> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list, so getView's items.get(position) is only in
        // range while the list keeps the size the spinner was last told about.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LanguageEntry item = items.get(position);
        ItemViewHolder holder;
        // A fresh layout is inflated only when no view is offered for reuse; the holder stored in
        // the tag here is what the else branch casts back.
        if (convertView == null) {

            convertView = LayoutInflater.from(activity).inflate(R.layout.array_adapter_onclick, parent, false);
            holder = new ItemViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }


        holder.title.setText(item.getName());
        holder.icon.setImageResource(item.getIconRes());
        // The closed view never shows the badge, and it is hidden again on every bind because a
        // reused holder keeps its old visibility.
        holder.badge.setVisibility(View.GONE);

        if (AppSettings.darkTheme){

            holder.title.setTextColor(Color.WHITE);

        }else{

            holder.title.setTextColor(Color.BLACK);
        }

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LanguageEntry item = items.get(position);
        ItemViewHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(activity).inflate(R.layout.array_adapter_dropdown, parent, false);

            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        holder.title.setText(item.getName());
        holder.icon.setImageResource(item.getIconRes());
        // Each dropdown row that is built sets both flags back to false, so opening or scrolling
        // the dropdown clears any pending selection state held in AppSettings.
        AppSettings.selectionPending = false;
        AppSettings.selectionMade = false;

        if (AppSettings.darkTheme){

            holder.title.setTextColor(Color.BLACK);

        }else{

            holder.title.setTextColor(Color.BLACK);
        }



        return convertView;
    }
}
