/*
 * Wraps one inflated card layout in typed references to a LinearLayout, a divider view, a
 * CardStackView, a nested ConstraintLayout, a MaterialCardView and a TextView. inflate turns the
 * layout resource into a view and passes it straight to bind. bind looks up each required
 * descendant by id in a fixed order and throws on the first one missing. A bind that completes
 * returns a holder whose final fields are all non-null, so callers read views from it instead of
 * searching the hierarchy again.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.raltevo.all.languages.voice.text.document.free.translation.utils.cardstackview.CardStackView;

public final class CardStackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final CardStackView cardStack;

    /**
     * Set by bind to the same object as rootView rather than to a looked-up child, so both fields
     * point at one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView titleView;

    /**
     * Stores the views as given with no checks; only bind verifies that each exists and has the
     * declared class.
     */
    public CardStackBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerLayout,
            @NonNull View divider, @NonNull CardStackView cardStack,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout bottomLayout,
            @NonNull MaterialCardView cardView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.cardStack = cardStack;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.cardView = cardView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then attaches by hand only when asked; when attachToParent is
     * true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static CardStackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for it, while false keeps it
        // from attaching, so the branch below is the only place the view is added.
        View root = inflater.inflate(2131558515, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardStackBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below, with id still
        // holding the id that failed; reaching the return means all six lookups succeeded.
        missingId: {
            id = 2131361884;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131361884);
            if (headerLayout == null) {
                break missingId;
            }
            id = 2131361967;
            // No cast here, so a view of any class with this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, 2131361967);
            if (divider == null) {
                break missingId;
            }
            id = 2131362017;
            CardStackView cardStack = (CardStackView) ViewBindings.findChildViewById(rootView, 2131362017);
            if (cardStack == null) {
                break missingId;
            }
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = 2131362051;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362051);
            if (bottomLayout == null) {
                break missingId;
            }
            id = 2131362394;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362394);
            if (cardView == null) {
                break missingId;
            }
            id = 2131363185;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131363185);
            if (titleView == null) {
                break missingId;
            }
            return new CardStackBinding((ConstraintLayout) rootView, headerLayout, divider,
                    cardStack, contentLayout, bottomLayout, cardView, titleView);
        }
        // Only the first missing view is reported: if headerLayout and titleView are both absent,
        // the first break leaves id at headerLayout's id and titleView is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
