/*
 * Holds direct references to the views of one selectable_item row so a list can fill them without
 * repeated lookups. inflate() builds the row from the layout and passes its root to bind(), which
 * finds each child by id and hands them all to the private constructor. getRoot() returns the
 * LinearLayout root to be placed in a list or parent.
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
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/selectable_item (one history row). */
public final class SelectableItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView sourceFlag;

    @NonNull
    public final ImageView targetFlag;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView actionIcon;

    private SelectableItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card, @NonNull ImageView sourceFlag, @NonNull ImageView targetFlag, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView actionIcon) {
        this.rootView = rootView;
        this.card = card;
        this.sourceFlag = sourceFlag;
        this.targetFlag = targetFlag;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionIcon = actionIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflated root gets layout params suited to it, but attaching
        // is left to the next step, so the row joins the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.selectable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectableItemBinding bind(@NonNull View rootView) {
        // The layout ids differ from the field names: history_card goes to card, history_title to
        // titleText, history_subtitle to subtitleText and history_action to actionIcon, while the
        // two flags keep their names. The root must be a LinearLayout or the cast throws.
        return new SelectableItemBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.history_card),
                ViewBindings.findChildViewById(rootView, R.id.source_flag),
                ViewBindings.findChildViewById(rootView, R.id.target_flag),
                ViewBindings.findChildViewById(rootView, R.id.history_title),
                ViewBindings.findChildViewById(rootView, R.id.history_subtitle),
                ViewBindings.findChildViewById(rootView, R.id.history_action));
    }
}
