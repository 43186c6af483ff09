/*
 * Gives typed access to the views of the empty_state layout, so callers can reach them without
 * repeated lookups. Both inflate overloads inflate R.layout.empty_state and pass the resulting
 * root to bind. bind looks up every required child by id and only then builds the binding, so a
 * partly filled instance is never returned. The first id that cannot be found stops the lookups
 * and raises a NullPointerException naming that id. bind does not look up the root view; it casts
 * it and stores it twice, as rootLayout and innerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import app.R;

public final class EmptyStateBinding implements ViewBinding {
    /**
     * Returned by getRoot. When built by bind, this is the same ConstraintLayout object as
     * innerLayout, namely the rootView that bind received.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout headerContainer;

    /**
     * bind resolves this from the content_layout id, not from an id that matches the field name.
     */
    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialCardView cardFirst;

    @NonNull
    public final MaterialCardView cardSecond;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * bind does not look this up by id. It casts rootView itself, so through bind this always
     * refers to the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView emptyText;

    /**
     * bind resolves this from the footer_text id.
     */
    @NonNull
    public final AppCompatTextView messageText;

    public EmptyStateBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout headerContainer,
            @NonNull ConstraintLayout cardContainer,
            @NonNull View divider,
            @NonNull MaterialCardView cardFirst,
            @NonNull MaterialCardView cardSecond,
            @NonNull LottieAnimationView animationView,
            @NonNull AppCompatImageView iconImage,
            @NonNull ConstraintLayout innerLayout,
            @NonNull RecyclerView listView,
            @NonNull TextView emptyText,
            @NonNull AppCompatTextView messageText) {
        this.rootLayout = rootLayout;
        this.headerContainer = headerContainer;
        this.cardContainer = cardContainer;
        this.divider = divider;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.animationView = animationView;
        this.iconImage = iconImage;
        this.innerLayout = innerLayout;
        this.listView = listView;
        this.emptyText = emptyText;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that suit
        // that parent without adding the view. It also makes inflate return the layout's own root
        // rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // The labelled block gives all failures one exit: each break skips the return and falls
        // through to the throw after the block.
        missingId:
        {
            // Lookups run in this order and stop at the first miss. For example, if
            // header_container is found but content_layout is not, id stays at R.id.content_layout
            // and the message names that resource.
            id = R.id.header_container;
            // findChildViewById searches the children of rootView and returns null when the id is
            // absent. A view of the wrong type fails the cast with ClassCastException, not with
            // the missing-view error.
            LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout cardContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.empty_card_first;
            MaterialCardView cardFirst = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardFirst == null) {
                break missingId;
            }

            id = R.id.empty_card_second;
            MaterialCardView cardSecond = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardSecond == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.empty_icon_image;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // No lookup or null check is needed here because the root is the argument itself. The
            // cast does require the layout's root element to be a ConstraintLayout.
            ConstraintLayout innerLayout = (ConstraintLayout) rootView;

            id = R.id.list_view;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // innerLayout is passed twice, filling both rootLayout and innerLayout.
            return new EmptyStateBinding(
                    innerLayout,
                    headerContainer,
                    cardContainer,
                    divider,
                    cardFirst,
                    cardSecond,
                    animationView,
                    iconImage,
                    innerLayout,
                    listView,
                    emptyText,
                    messageText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
