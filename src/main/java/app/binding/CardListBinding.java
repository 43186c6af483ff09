/*
 * Holds typed references to the views of one inflated card-list layout: a content area, three
 * cards with one image each, a recycler view and a title text. Either inflate overload builds the
 * view tree and passes its root to bind. bind finds each child by id in a fixed order and throws
 * at the first one it cannot find, then hands every view to the constructor. Callers keep the
 * returned instance and reach views through its final fields, and getRoot gives the top view to
 * show or attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

public final class CardListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the listContentLayout id, not from an id spelled like this field.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final com.google.android.material.card.MaterialCardView card1;

    @NonNull
    public final com.google.android.material.card.MaterialCardView card2;

    @NonNull
    public final com.google.android.material.card.MaterialCardView card3;

    @NonNull
    public final ShapeableImageView imageOne;

    @NonNull
    public final ShapeableImageView imageTwo;

    @NonNull
    public final ShapeableImageView imageThree;

    /**
     * Not looked up by id: bind passes the root view for this parameter, so bottomLayout and
     * rootView are the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Filled from the listTitleText id.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;

    /**
     * Stores the views as given with no checks; bind is the path that rejects nulls and wrongly
     * typed views before this runs.
     */
    public CardListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull com.google.android.material.card.MaterialCardView card1,
            @NonNull com.google.android.material.card.MaterialCardView card2,
            @NonNull com.google.android.material.card.MaterialCardView card3,
            @NonNull ShapeableImageView imageOne,
            @NonNull ShapeableImageView imageTwo,
            @NonNull ShapeableImageView imageThree,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
            @NonNull com.google.android.material.textview.MaterialTextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the layout's root element produce no layout
        // params, and the caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent is passed with attach false so the inflater can build layout params from it
        // while the adding happens below. If attachToParent is true, parent must be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(2131558430, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added before binding, so if bind throws for a missing child the view stays
        // attached to parent.
        return bind(root);
    }

    @NonNull
    public static CardListBinding bind(@NonNull View view) {
        // One id variable is reused for every lookup so each throw reports the id that just
        // failed, and later ids are never checked.
        int id;
        id = R.id.listContentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw notFound(view, id);
        }
        id = R.id.card1;
        com.google.android.material.card.MaterialCardView card1 =
                (com.google.android.material.card.MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (card1 == null) {
            throw notFound(view, id);
        }
        id = R.id.card2;
        com.google.android.material.card.MaterialCardView card2 =
                (com.google.android.material.card.MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (card2 == null) {
            throw notFound(view, id);
        }
        id = R.id.card3;
        com.google.android.material.card.MaterialCardView card3 =
                (com.google.android.material.card.MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (card3 == null) {
            throw notFound(view, id);
        }
        id = R.id.listImageOne;
        ShapeableImageView imageOne = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (imageOne == null) {
            throw notFound(view, id);
        }
        id = R.id.listImageTwo;
        ShapeableImageView imageTwo = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (imageTwo == null) {
            throw notFound(view, id);
        }
        id = R.id.listImageThree;
        ShapeableImageView imageThree = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (imageThree == null) {
            throw notFound(view, id);
        }
        // This cast runs only after the seven lookups above succeed, so a missing child is
        // reported before a root of another class would raise ClassCastException.
        ConstraintLayout rootView = (ConstraintLayout) view;
        id = R.id.recyclerView;
        androidx.recyclerview.widget.RecyclerView recyclerView =
                (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw notFound(view, id);
        }
        id = R.id.listTitleText;
        com.google.android.material.textview.MaterialTextView titleText =
                (com.google.android.material.textview.MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw notFound(view, id);
        }
        // rootView appears twice in this call, filling both rootView and bottomLayout.
        return new CardListBinding(rootView, contentLayout, card1, card2, card3, imageOne,
                imageTwo, imageThree, rootView, recyclerView, titleText);
    }

    @NonNull
    private static NullPointerException notFound(@NonNull View root, int id) {
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // message. The exception is returned rather than thrown, so each call site writes throw
        // notFound(...).
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
