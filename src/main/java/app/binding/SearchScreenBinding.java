/*
 * Gives typed, non-null access to the views of the search_screen layout. inflate inflates
 * R.layout.search_screen, optionally attaches it to a parent, and hands the root to bind. bind
 * resolves every required child before it constructs the object. It checks forty-four ids in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it, so a partly filled binding is never returned. The root view is not looked up: bind
 * casts it to ConstraintLayout and stores it as both rootLayout and secondaryLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.R;

public final class SearchScreenBinding implements ViewBinding {
    /**
     * Returned by getRoot. When built by bind, it is the same object that is also stored in
     * secondaryLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final LinearLayout bodyContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A ConstraintLayout helper that bind finds through the same child search as ordinary views,
     * so the layout must contain a view with the barrier id.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final LinearLayout footerContainer;

    /**
     * The first of nine cards. Their lookups are spread through bind rather than grouped, so cards
     * with adjacent names are not checked one after another.
     */
    @NonNull
    public final MaterialCardView cardFirst;

    @NonNull
    public final MaterialCardView cardSecond;

    @NonNull
    public final MaterialCardView cardThird;

    @NonNull
    public final MaterialCardView cardFourth;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialCardView cardFifth;

    @NonNull
    public final RelativeLayout relativeOne;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialCardView cardSixth;

    @NonNull
    public final RelativeLayout relativeTwo;

    @NonNull
    public final RelativeLayout relativeThree;

    /**
     * The first of four ShapeableImageView avatars. bind checks them consecutively, and the
     * avatar_* id of each must resolve to that class or a subclass.
     */
    @NonNull
    public final ShapeableImageView avatarFirst;

    @NonNull
    public final ShapeableImageView avatarSecond;

    @NonNull
    public final ShapeableImageView avatarThird;

    @NonNull
    public final ShapeableImageView avatarFourth;

    @NonNull
    public final MaterialCardView cardSeventh;

    @NonNull
    public final AppCompatSpinner spinner;

    @NonNull
    public final LinearLayout footerLinear;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final MaterialTextView heading;

    /**
     * bind does not find this by id. It casts rootView to ConstraintLayout, so this field and
     * rootLayout hold one object.
     */
    @NonNull
    public final ConstraintLayout secondaryLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView listFirst;

    @NonNull
    public final RecyclerView listSecond;

    @NonNull
    public final RecyclerView listThird;

    @NonNull
    public final MaterialCardView cardEighth;

    /**
     * Typed as AppCompatEditText, so the view that carries search_input must be that class or a
     * subclass, or the cast in bind throws.
     */
    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final MaterialCardView cardNinth;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final ShapeableImageView bannerImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Kept as a plain View, so bind does no cast for the two divider ids, and a view of any type
     * with those ids is accepted.
     */
    @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    /**
     * Assigns the forty-six views in parameter order and checks nothing. A direct caller must keep
     * the argument order matching the fields, and it decides alone whether rootLayout and
     * secondaryLayout are the same view.
     */
    public SearchScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout headerContainer,
            @NonNull LinearLayout bodyContainer,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Barrier barrier,
            @NonNull LinearLayout footerContainer,
            @NonNull MaterialCardView cardFirst,
            @NonNull MaterialCardView cardSecond,
            @NonNull MaterialCardView cardThird,
            @NonNull MaterialCardView cardFourth,
            @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond,
            @NonNull TextView titleText,
            @NonNull MaterialCardView cardFifth,
            @NonNull RelativeLayout relativeOne,
            @NonNull TextView subtitleText,
            @NonNull MaterialCardView cardSixth,
            @NonNull RelativeLayout relativeTwo,
            @NonNull RelativeLayout relativeThree,
            @NonNull ShapeableImageView avatarFirst,
            @NonNull ShapeableImageView avatarSecond,
            @NonNull ShapeableImageView avatarThird,
            @NonNull ShapeableImageView avatarFourth,
            @NonNull MaterialCardView cardSeventh,
            @NonNull AppCompatSpinner spinner,
            @NonNull LinearLayout footerLinear,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull MaterialTextView heading,
            @NonNull ConstraintLayout secondaryLayout,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView listFirst,
            @NonNull RecyclerView listSecond,
            @NonNull RecyclerView listThird,
            @NonNull MaterialCardView cardEighth,
            @NonNull AppCompatEditText searchInput,
            @NonNull ImageView iconImage,
            @NonNull TextView captionText,
            @NonNull MaterialCardView cardNinth,
            @NonNull RelativeLayout overlayLayout,
            @NonNull ShapeableImageView bannerImage,
            @NonNull ImageView badgeImage,
            @NonNull MaterialTextView labelText,
            @NonNull TextView valueText,
            @NonNull MaterialTextView footerText,
            @NonNull View dividerFirst,
            @NonNull View dividerSecond) {
        this.rootLayout = rootLayout;
        this.headerContainer = headerContainer;
        this.bodyContainer = bodyContainer;
        this.contentLayout = contentLayout;
        this.barrier = barrier;
        this.footerContainer = footerContainer;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.titleText = titleText;
        this.cardFifth = cardFifth;
        this.relativeOne = relativeOne;
        this.subtitleText = subtitleText;
        this.cardSixth = cardSixth;
        this.relativeTwo = relativeTwo;
        this.relativeThree = relativeThree;
        this.avatarFirst = avatarFirst;
        this.avatarSecond = avatarSecond;
        this.avatarThird = avatarThird;
        this.avatarFourth = avatarFourth;
        this.cardSeventh = cardSeventh;
        this.spinner = spinner;
        this.footerLinear = footerLinear;
        this.bottomLayout = bottomLayout;
        this.heading = heading;
        this.secondaryLayout = secondaryLayout;
        this.progressBar = progressBar;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.listThird = listThird;
        this.cardEighth = cardEighth;
        this.searchInput = searchInput;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.cardNinth = cardNinth;
        this.overlayLayout = overlayLayout;
        this.bannerImage = bannerImage;
        this.badgeImage = badgeImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
    }

    /**
     * Satisfies ViewBinding by returning the root that bind took from its argument. This is the
     * view to attach or return as the screen's content.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached.
     */
    @NonNull
    public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the inflater a container to build matching
        // layout params from. It also makes inflate return the layout's own root, so bind is not
        // handed the parent.
        View root = inflater.inflate(R.layout.search_screen, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchScreenBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress. When a break leaves the block, it names
        // exactly the view that was absent.
        int id;
        // The labelled block gives every failed lookup one exit: each break skips the return and
        // reaches the throw after the block.
        missingId:
        {
            // Lookups run top to bottom and stop at the first miss. For example, if every view up
            // to bottom_layout is found but heading is not, id is left at R.id.heading and no
            // later id is checked.
            id = R.id.header_container;
            // findChildViewById searches the children of rootView and returns null when the id is
            // absent. A view of the wrong type fails the cast with ClassCastException instead of
            // the missing-view message.
            LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.body_container;
            LinearLayout bodyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodyContainer == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Barrier uses the same lookup and null check as every other view, so a missing
            // barrier is reported the same way.
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.footer_container;
            LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            // If several cards are missing, only the one whose lookup comes first in this sequence
            // is reported. Moving lookups around changes which id the error names.
            id = R.id.card_first;
            MaterialCardView cardFirst = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardFirst == null) {
                break missingId;
            }

            id = R.id.card_second;
            MaterialCardView cardSecond = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardSecond == null) {
                break missingId;
            }

            id = R.id.card_third;
            MaterialCardView cardThird = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardThird == null) {
                break missingId;
            }

            id = R.id.card_fourth;
            MaterialCardView cardFourth = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardFourth == null) {
                break missingId;
            }

            id = R.id.image_first;
            ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.image_second;
            ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.card_fifth;
            MaterialCardView cardFifth = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardFifth == null) {
                break missingId;
            }

            id = R.id.relative_one;
            RelativeLayout relativeOne = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeOne == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.card_sixth;
            MaterialCardView cardSixth = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardSixth == null) {
                break missingId;
            }

            id = R.id.relative_two;
            RelativeLayout relativeTwo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeTwo == null) {
                break missingId;
            }

            id = R.id.relative_three;
            RelativeLayout relativeThree = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeThree == null) {
                break missingId;
            }

            // The four avatar lookups run back to back. When more than one is absent, the message
            // names only the earliest of them.
            id = R.id.avatar_first;
            ShapeableImageView avatarFirst = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarFirst == null) {
                break missingId;
            }

            id = R.id.avatar_second;
            ShapeableImageView avatarSecond = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarSecond == null) {
                break missingId;
            }

            id = R.id.avatar_third;
            ShapeableImageView avatarThird = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarThird == null) {
                break missingId;
            }

            id = R.id.avatar_fourth;
            ShapeableImageView avatarFourth = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarFourth == null) {
                break missingId;
            }

            id = R.id.card_seventh;
            MaterialCardView cardSeventh = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardSeventh == null) {
                break missingId;
            }

            // Requires the view with the spinner id to be an AppCompatSpinner. The null check only
            // guards absence, not type.
            id = R.id.spinner;
            AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.footer_linear;
            LinearLayout footerLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLinear == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.heading;
            MaterialTextView heading = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            // Taken from rootView directly, between the heading and progress_bar lookups. It
            // cannot be null because rootView is the argument. If the root is not a
            // ConstraintLayout, the cast throws here, before any of the later lookups run.
            ConstraintLayout secondaryLayout = (ConstraintLayout) rootView;

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Three RecyclerViews are resolved in sequence. Each must exist under rootView with
            // its own list_* id.
            id = R.id.list_first;
            RecyclerView listFirst = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listFirst == null) {
                break missingId;
            }

            id = R.id.list_second;
            RecyclerView listSecond = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listSecond == null) {
                break missingId;
            }

            id = R.id.list_third;
            RecyclerView listThird = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listThird == null) {
                break missingId;
            }

            id = R.id.card_eighth;
            MaterialCardView cardEighth = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardEighth == null) {
                break missingId;
            }

            // The search field is required like every other view. A layout without search_input
            // makes bind throw, not return a binding without it.
            id = R.id.search_input;
            AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.card_ninth;
            MaterialCardView cardNinth = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardNinth == null) {
                break missingId;
            }

            id = R.id.overlay_layout;
            RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = R.id.banner_image;
            ShapeableImageView bannerImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.label_text;
            MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // footer_text must resolve to a MaterialTextView here.
            id = R.id.footer_text;
            MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Both divider lookups skip the cast and keep only the null check.
            id = R.id.divider_first;
            View dividerFirst = ViewBindings.findChildViewById(rootView, id);
            if (dividerFirst == null) {
                break missingId;
            }

            // The last check. Reaching the return below means all forty-four ids were found.
            id = R.id.divider_second;
            View dividerSecond = ViewBindings.findChildViewById(rootView, id);
            if (dividerSecond == null) {
                break missingId;
            }

            // secondaryLayout is passed first and again in its own position, so getRoot and the
            // secondaryLayout field return the same view. The other arguments follow the
            // constructor's parameter order exactly.
            return new SearchScreenBinding(
                    secondaryLayout,
                    headerContainer,
                    bodyContainer,
                    contentLayout,
                    barrier,
                    footerContainer,
                    cardFirst,
                    cardSecond,
                    cardThird,
                    cardFourth,
                    imageFirst,
                    imageSecond,
                    titleText,
                    cardFifth,
                    relativeOne,
                    subtitleText,
                    cardSixth,
                    relativeTwo,
                    relativeThree,
                    avatarFirst,
                    avatarSecond,
                    avatarThird,
                    avatarFourth,
                    cardSeventh,
                    spinner,
                    footerLinear,
                    bottomLayout,
                    heading,
                    secondaryLayout,
                    progressBar,
                    listFirst,
                    listSecond,
                    listThird,
                    cardEighth,
                    searchInput,
                    iconImage,
                    captionText,
                    cardNinth,
                    overlayLayout,
                    bannerImage,
                    badgeImage,
                    labelText,
                    valueText,
                    footerText,
                    dividerFirst,
                    dividerSecond);
        }
        // Reached only through a break. getResourceName gives the full resource name of the last
        // id tried, so the message names the view that was absent rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
