/*
 * Binds a card layout that holds a RecyclerView, exposing a LinearLayout, a divider view, a nested
 * ConstraintLayout, a MaterialCardView, the list and a TextView as typed final fields. inflate
 * creates the view from the layout resource and delegates to bind. bind resolves six descendants
 * by id in order and throws with the resource name of the first that is absent. The header,
 * divider and bottom area use the same id values that CardStackBinding looks up for its fields of
 * those names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class RecyclerCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final View divider;

    /**
     * Holds the root view itself, so contentLayout and rootView are the same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    /**
     * Performs no lookups or checks; bind is the path that ensures every argument is a found,
     * correctly typed view.
     */
    public RecyclerCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout headerLayout, @NonNull View divider,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout bottomLayout,
            @NonNull MaterialCardView cardView, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls addView on it.
     */
    @NonNull
    public static RecyclerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here even when attachToParent is true, so parent only informs the layout
        // parameters and the view is added at most once.
        View root = inflater.inflate(2131558516, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout: it is cast once for contentLayout before the
     * bottomLayout lookup and again for the constructor.
     */
    @NonNull
    public static RecyclerCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // A null from any lookup jumps past the return to the throw, with id set to the failing
        // lookup's id because each id is assigned before its lookup.
        missingId: {
            id = 2131361884;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131361884);
            if (headerLayout == null) {
                break missingId;
            }
            id = 2131361967;
            View divider = ViewBindings.findChildViewById(rootView, 2131361967);
            if (divider == null) {
                break missingId;
            }
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = 2131362051;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362051);
            if (bottomLayout == null) {
                break missingId;
            }
            id = 2131362425;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362425);
            if (cardView == null) {
                break missingId;
            }
            id = 2131362922;
            // If the view with this id is not a RecyclerView the cast throws ClassCastException,
            // which does not become the missing-view message.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362922);
            if (recyclerView == null) {
                break missingId;
            }
            id = 2131363213;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131363213);
            if (titleView == null) {
                break missingId;
            }
            return new RecyclerCardBinding((ConstraintLayout) rootView, headerLayout, divider,
                    contentLayout, bottomLayout, cardView, recyclerView, titleView);
        }
        // Example: a layout lacking only the title view passes five lookups, then breaks with id
        // holding the title's id, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
