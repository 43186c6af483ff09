/*
 * Binds a smaller list layout. The inflate overloads build the hierarchy, and bind fetches each
 * required child by ID, in ascending ID order, building the object only when all are found. The
 * first null lookup ends the chain, and bind throws a NullPointerException naming that ID.
 * contentLayout holds the same object as rootView.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class ResultListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView statusText;

    public ResultListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerLayout,
                              @NonNull MaterialCardView cardView, @NonNull ConstraintLayout contentLayout,
                              @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
                              @NonNull ConstraintLayout footerLayout, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same inflate pattern as ListScreenBinding: parent only shapes the layout params here,
        // and attaching needs a non-null parent or addView throws.
        View root = inflater.inflate(2131558433, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultListBinding bind(@NonNull View rootView) {
        int id;
        // Any failed check falls out of this block to the throw; only the innermost branch
        // returns.
        missingId: {
            id = 2131361884;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                id = 2131362425;
                MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                if (cardView != null) {
                    // contentLayout is the root cast, not a lookup, so contentLayout == rootView;
                    // a root that is not a ConstraintLayout throws a ClassCastException here,
                    // after the first two lookups succeeded.
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                    id = 2131362742;
                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivBack != null) {
                        id = 2131362881;
                        // Cast to RecyclerView; a view of another type at this ID fails with a
                        // ClassCastException instead of the missing-view error.
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = 2131363099;
                            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (footerLayout != null) {
                                id = 2131363213;
                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (statusText != null) {
                                    return new ResultListBinding((ConstraintLayout) rootView, headerLayout, cardView,
                                            contentLayout, ivBack, recyclerView, footerLayout, statusText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check failed, with id set to the last ID tried. For example, if the
        // header and card were found but the back image was not, the message names the ivBack ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
