/*
 * Gives typed access to the views of a detail layout rooted at a LinearLayout: a header area, a
 * divider, three texts, a content area, a fragment container, a card, three labels, a bottom area
 * and a status text. The inflate overloads build the tree and hand its root to bind. bind looks up
 * thirteen children by id in a fixed order, throwing for the first one that is absent.
 * footerLayout is not looked up at all but receives the root itself. The constructor only stores
 * what bind resolved, and getRoot returns the LinearLayout for display or attachment.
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
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

public final class DetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from the headerLayout id; the field name and the id differ, so search the layout for
     * headerLayout when changing this view.
     */
    @NonNull
    public final LinearLayout adFrame;

    /**
     * Typed as plain View, so bind does no cast for it and a view of any class with the divider id
     * is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    /**
     * Same object as rootView: bind passes the root for this parameter instead of finding it by
     * id.
     */
    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView statusText;

    /**
     * Arguments are matched by position; TextView appears six times in a row here, so swapping two
     * of them still compiles and binds the wrong view.
     */
    public DetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout adFrame,
            @NonNull View divider,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView detailText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull MaterialCardView card,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull LinearLayout footerLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.card = card;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller decides where the returned root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Inflating against parent without attaching lets its layout params apply; attachToParent
        // true with a null parent makes addView throw a NullPointerException after inflation.
        View root = inflater.inflate(2131558519, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attaching, the view is already in parent before bind runs, so a bind failure leaves
        // it there.
        return bind(root);
    }

    @NonNull
    public static DetailBinding bind(@NonNull View view) {
        // Each lookup assigns id first so a throw names the id being searched; the checks stop at
        // the first missing view.
        int id;
        id = R.id.headerLayout;
        LinearLayout adFrame = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (adFrame == null) {
            throw notFound(view, id);
        }
        id = R.id.divider;
        // With no cast on this lookup, the only way it fails is by returning null.
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            throw notFound(view, id);
        }
        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw notFound(view, id);
        }
        id = R.id.subtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw notFound(view, id);
        }
        id = R.id.detailText;
        TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
        if (detailText == null) {
            throw notFound(view, id);
        }
        id = R.id.contentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw notFound(view, id);
        }
        id = R.id.fragmentContainer;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
        if (fragmentContainer == null) {
            throw notFound(view, id);
        }
        id = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (card == null) {
            throw notFound(view, id);
        }
        id = R.id.labelOne;
        TextView labelOne = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelOne == null) {
            throw notFound(view, id);
        }
        id = R.id.labelTwo;
        TextView labelTwo = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelTwo == null) {
            throw notFound(view, id);
        }
        id = R.id.labelThree;
        TextView labelThree = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelThree == null) {
            throw notFound(view, id);
        }
        // The root cast comes after the eleven lookups above, so a missing child is reported
        // before a root that is not a LinearLayout would throw ClassCastException.
        LinearLayout rootView = (LinearLayout) view;
        id = R.id.bottomLayout;
        ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (bottomLayout == null) {
            throw notFound(view, id);
        }
        id = R.id.statusText;
        TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            throw notFound(view, id);
        }
        // rootView is passed twice, filling rootView and footerLayout with the same object.
        return new DetailBinding(rootView, adFrame, divider, titleText, subtitleText,
                detailText, contentLayout, fragmentContainer, card, labelOne, labelTwo,
                labelThree, rootView, bottomLayout, statusText);
    }

    @NonNull
    private static NullPointerException notFound(@NonNull View root, int id) {
        // The message carries the resource name rather than the number, so a crash log names the
        // missing view directly.
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
