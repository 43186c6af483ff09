/*
 * Gives typed access to the views of a form-style layout rooted at a ConstraintLayout: a header,
 * six panels, two cards, three rows, fifteen images, four text views, an input field, a progress
 * bar and a scroll view. The inflate overloads create the tree and pass its root to bind. bind
 * casts the root first, then looks up thirty-four children by id, throwing for the first that is
 * missing. It then calls the constructor, passing the root for both rootView and contentLayout.
 * Callers reach every view through the final fields, and getRoot returns the top ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

public final class FormScreenBinding implements ViewBinding {
    /**
     * Top of the inflated tree; bind also passes it as contentLayout, so both fields hold one
     * object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Not looked up by id: any change made through contentLayout, such as padding or children, is
     * a change to rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Read from R.id.headerLayout, the same constant DetailBinding uses for adFrame. Each binding
     * searches under its own root, so the two find different views.
     */
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ConstraintLayout panelOne;

    @NonNull
    public final ConstraintLayout panelTwo;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    /**
     * Filled from the formTitleText id, not an id named titleText.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageSix;

    @NonNull
    public final ImageView imageSeven;

    @NonNull
    public final ImageView imageEight;

    @NonNull
    public final ImageView imageNine;

    @NonNull
    public final ImageView imageTen;

    @NonNull
    public final ImageView imageEleven;

    @NonNull
    public final ImageView imageTwelve;

    @NonNull
    public final ImageView imageThirteen;

    @NonNull
    public final ConstraintLayout panelThree;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final ImageView imageFourteen;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout panelFour;

    /**
     * bind casts this view to EditText, so a view with this id of any other class makes bind throw
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final EditText inputField;

    @NonNull
    public final ImageView imageFifteen;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ConstraintLayout panelFive;

    @NonNull
    public final ConstraintLayout panelSix;

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardTwo;

    @NonNull
    public final TextView footerText;

    /**
     * Parameters are matched by position, and long runs share a type: ten ImageView parameters in
     * a row, and six panels all ConstraintLayout. A swapped pair still compiles and quietly binds
     * the wrong view, so keep this order identical to the argument list at the end of bind.
     */
    public FormScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull ConstraintLayout panelOne,
            @NonNull ConstraintLayout panelTwo,
            @NonNull com.google.android.material.card.MaterialCardView cardView,
            @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo,
            @NonNull ImageView imageThree,
            @NonNull TextView titleText,
            @NonNull ImageView imageFour,
            @NonNull ImageView imageFive,
            @NonNull ImageView imageSix,
            @NonNull ImageView imageSeven,
            @NonNull ImageView imageEight,
            @NonNull ImageView imageNine,
            @NonNull ImageView imageTen,
            @NonNull ImageView imageEleven,
            @NonNull ImageView imageTwelve,
            @NonNull ImageView imageThirteen,
            @NonNull ConstraintLayout panelThree,
            @NonNull TextView labelText,
            @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowTwo,
            @NonNull LinearLayout rowThree,
            @NonNull ImageView imageFourteen,
            @NonNull ProgressBar progressBar,
            @NonNull ScrollView scrollView,
            @NonNull ConstraintLayout panelFour,
            @NonNull EditText inputField,
            @NonNull ImageView imageFifteen,
            @NonNull TextView captionText,
            @NonNull ConstraintLayout panelFive,
            @NonNull ConstraintLayout panelSix,
            @NonNull com.google.android.material.card.MaterialCardView cardTwo,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.cardView = cardView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.titleText = titleText;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.imageNine = imageNine;
        this.imageTen = imageTen;
        this.imageEleven = imageEleven;
        this.imageTwelve = imageTwelve;
        this.imageThirteen = imageThirteen;
        this.panelThree = panelThree;
        this.labelText = labelText;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.imageFourteen = imageFourteen;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.panelFour = panelFour;
        this.inputField = inputField;
        this.imageFifteen = imageFifteen;
        this.captionText = captionText;
        this.panelFive = panelFive;
        this.panelSix = panelSix;
        this.cardTwo = cardTwo;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object as the contentLayout field.
        return rootView;
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the layout's root element produce no layout
        // params until the caller attaches the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply layout params.
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(2131558520, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // With attachToParent true the view is already a child of parent here, so a bind failure
        // below leaves it attached.
        return bind(root);
    }

    @NonNull
    public static FormScreenBinding bind(@NonNull View view) {
        // One id variable is reused by every lookup so each throw reports the id just searched.
        int id;
        // Unlike the other bindings, the root is cast before any lookup, so a root that is not a
        // ConstraintLayout throws ClassCastException before any missing child is reported.
        ConstraintLayout rootView = (ConstraintLayout) view;
        id = R.id.headerLayout;
        // Casting a null result succeeds, so the null check after each cast still sees a missing
        // view. A found view of the wrong class fails the cast before the check is reached.
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (headerLayout == null) {
            throw notFound(view, id);
        }
        id = R.id.panelOne;
        ConstraintLayout panelOne = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelOne == null) {
            throw notFound(view, id);
        }
        id = R.id.panelTwo;
        ConstraintLayout panelTwo = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelTwo == null) {
            throw notFound(view, id);
        }
        id = R.id.cardView;
        com.google.android.material.card.MaterialCardView cardView =
                (com.google.android.material.card.MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (cardView == null) {
            throw notFound(view, id);
        }
        // Lookups run in constructor order. Example: if both imageTwo and panelFour are absent,
        // only imageTwo is reported, since the throw here ends bind before panelFour is searched.
        id = R.id.imageOne;
        ImageView imageOne = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageOne == null) {
            throw notFound(view, id);
        }
        id = R.id.imageTwo;
        ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageTwo == null) {
            throw notFound(view, id);
        }
        id = R.id.imageThree;
        ImageView imageThree = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageThree == null) {
            throw notFound(view, id);
        }
        id = R.id.formTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw notFound(view, id);
        }
        // Ten ImageView lookups in a row, imageFour through imageThirteen. Each id constant is
        // named like its variable, so a mismatched pair is visible by reading, since the types
        // alone would not catch it.
        id = R.id.imageFour;
        ImageView imageFour = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageFour == null) {
            throw notFound(view, id);
        }
        id = R.id.imageFive;
        ImageView imageFive = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageFive == null) {
            throw notFound(view, id);
        }
        id = R.id.imageSix;
        ImageView imageSix = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageSix == null) {
            throw notFound(view, id);
        }
        id = R.id.imageSeven;
        ImageView imageSeven = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageSeven == null) {
            throw notFound(view, id);
        }
        id = R.id.imageEight;
        ImageView imageEight = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageEight == null) {
            throw notFound(view, id);
        }
        id = R.id.imageNine;
        ImageView imageNine = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageNine == null) {
            throw notFound(view, id);
        }
        id = R.id.imageTen;
        ImageView imageTen = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageTen == null) {
            throw notFound(view, id);
        }
        id = R.id.imageEleven;
        ImageView imageEleven = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageEleven == null) {
            throw notFound(view, id);
        }
        id = R.id.imageTwelve;
        ImageView imageTwelve = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageTwelve == null) {
            throw notFound(view, id);
        }
        id = R.id.imageThirteen;
        ImageView imageThirteen = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageThirteen == null) {
            throw notFound(view, id);
        }
        // Lookups resume with mixed types from here; each cast must match the class declared for
        // the view in the layout or bind throws ClassCastException.
        id = R.id.panelThree;
        ConstraintLayout panelThree = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelThree == null) {
            throw notFound(view, id);
        }
        id = R.id.labelText;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelText == null) {
            throw notFound(view, id);
        }
        id = R.id.rowOne;
        LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (rowOne == null) {
            throw notFound(view, id);
        }
        id = R.id.rowTwo;
        LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (rowTwo == null) {
            throw notFound(view, id);
        }
        id = R.id.rowThree;
        LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (rowThree == null) {
            throw notFound(view, id);
        }
        id = R.id.imageFourteen;
        ImageView imageFourteen = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageFourteen == null) {
            throw notFound(view, id);
        }
        id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            throw notFound(view, id);
        }
        // Found like any other child; the lookup does not depend on the scroll view's position in
        // the tree, only on the id being somewhere under the root.
        id = R.id.scrollView;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
        if (scrollView == null) {
            throw notFound(view, id);
        }
        id = R.id.panelFour;
        ConstraintLayout panelFour = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelFour == null) {
            throw notFound(view, id);
        }
        id = R.id.inputField;
        EditText inputField = (EditText) ViewBindings.findChildViewById(view, id);
        if (inputField == null) {
            throw notFound(view, id);
        }
        id = R.id.imageFifteen;
        ImageView imageFifteen = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageFifteen == null) {
            throw notFound(view, id);
        }
        id = R.id.captionText;
        TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (captionText == null) {
            throw notFound(view, id);
        }
        id = R.id.panelFive;
        ConstraintLayout panelFive = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelFive == null) {
            throw notFound(view, id);
        }
        id = R.id.panelSix;
        ConstraintLayout panelSix = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelSix == null) {
            throw notFound(view, id);
        }
        id = R.id.cardTwo;
        com.google.android.material.card.MaterialCardView cardTwo =
                (com.google.android.material.card.MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (cardTwo == null) {
            throw notFound(view, id);
        }
        // Passing this check means all thirty-four ids were found and cast, so every constructor
        // argument below is non-null.
        id = R.id.footerText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw notFound(view, id);
        }
        // rootView fills both rootView and contentLayout; the other thirty-four arguments follow
        // the constructor's parameter order one for one.
        return new FormScreenBinding(rootView, rootView, headerLayout, panelOne, panelTwo, cardView,
                imageOne, imageTwo, imageThree, titleText, imageFour, imageFive, imageSix,
                imageSeven, imageEight, imageNine, imageTen, imageEleven, imageTwelve,
                imageThirteen, panelThree, labelText, rowOne, rowTwo, rowThree, imageFourteen,
                progressBar, scrollView, panelFour, inputField, imageFifteen, captionText,
                panelFive, panelSix, cardTwo, footerText);
    }

    @NonNull
    private static NullPointerException notFound(@NonNull View root, int id) {
        // The id comes from R constants, so getResourceName resolves it to a package:type/name
        // string; an id that is not a known resource would make it throw
        // Resources.NotFoundException instead of building this exception.
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
