/*
 * Holds the views of one phrases-grid item. The item is built only through inflate, since there is
 * no bind method, and the constructor finds the icon and text itself using app.R ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

/** The views of phrase_item: one category of the phrases grid (icon and name). */
public final class PhraseItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView phraseIcon;
    @NonNull
    public final TextView phraseText;

    private PhraseItemBinding(@NonNull LinearLayout container) {
        this.container = container;
        // findViewById searches the container and everything under it; the results are assigned as
        // returned.
        phraseIcon = container.findViewById(R.id.phrase_icon);
        phraseText = container.findViewById(R.id.phrase_text);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return container;
    }

    @NonNull
    public static PhraseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.phrase_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root must be a LinearLayout for this cast.
        return new PhraseItemBinding((LinearLayout) root);
    }
}
