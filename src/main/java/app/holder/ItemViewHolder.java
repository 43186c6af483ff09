/*
 * Holds the title, icon and badge views of one row so they are looked up only once.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.R;

/** The views of one spinner row (array_adapter_onclick / array_adapter_dropdown). */
public class ItemViewHolder {
    public final TextView title;
    public final ImageView icon;
    public final ImageView badge;

    /**
     * If the row layout lacks one of these ids, that field is null.
     */
    public ItemViewHolder(View view) {
        title = view.findViewById(R.id.title);
        icon = view.findViewById(R.id.icon);
        badge = view.findViewById(R.id.badge);
    }
}
