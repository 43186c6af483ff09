/*
 * Binds a larger panel layout whose root ConstraintLayout holds thirteen MaterialCardViews, six
 * ImageViews, six TextViews, a Guideline, a divider view, a LinearLayout, a nested
 * ConstraintLayout and a MaterialButton. inflate turns the layout resource into a view and hands
 * it to bind, which resolves thirty descendants one after another by id and casts each to its
 * field type. The first lookup that returns null stops the sequence and ends in a
 * NullPointerException naming that id's resource. If every lookup succeeds, one constructor call
 * stores all views in final fields that callers use directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ResultPanelBinding implements ViewBinding {
    /**
     * The layout's root; bind also stores this same object in contentLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from the id value that CardStackBinding and RecyclerCardBinding look up as
     * headerLayout.
     */
    @NonNull
    public final LinearLayout adFrame;

    /**
     * First of seven MaterialCardView fields, through tutorParent, that bind resolves back to back
     * in this declaration order.
     */
    @NonNull
    public final MaterialCardView cvAIVoiceChat;

    @NonNull
    public final MaterialCardView cvHistory;

    @NonNull
    public final MaterialCardView cvLearnPhrasesCard;

    @NonNull
    public final MaterialCardView cvRenveNix;

    @NonNull
    public final MaterialCardView cvTextConversion;

    @NonNull
    public final MaterialCardView cvWordPronounce;

    @NonNull
    public final MaterialCardView tutorParent;

    /**
     * A ConstraintLayout Guideline; bind requires it to exist like every other field.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final MaterialCardView cardBadge;

    /**
     * iconFirst through iconSixth are looked up in that order, so a missing earlier icon hides
     * whether later ones exist.
     */
    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final ImageView iconFifth;

    @NonNull
    public final ImageView iconSixth;

    /**
     * Typed as plain View, so bind accepts any view class carrying its id.
     */
    @NonNull
    public final View divider;

    /**
     * Same object as rootView, not a separately found child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialCardView cardFooter;

    @NonNull
    public final MaterialCardView cardSummary;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialCardView cardAction;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final MaterialCardView cardOverlay;

    @NonNull
    public final MaterialCardView cardOverlayTwo;

    /**
     * Takes the 32 views in bind's order, with rootView first and contentLayout between divider
     * and cardFooter; it stores them unchecked, so building this directly skips the null and type
     * checks bind performs.
     */
    public ResultPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout adFrame, @NonNull MaterialCardView cvAIVoiceChat,
            @NonNull MaterialCardView cvHistory, @NonNull MaterialCardView cvLearnPhrasesCard,
            @NonNull MaterialCardView cvRenveNix, @NonNull MaterialCardView cvTextConversion,
            @NonNull MaterialCardView cvWordPronounce, @NonNull MaterialCardView tutorParent,
            @NonNull Guideline guideline, @NonNull MaterialCardView cardBadge,
            @NonNull ImageView iconFirst, @NonNull ImageView iconSecond,
            @NonNull ImageView iconThird, @NonNull ImageView iconFourth,
            @NonNull ImageView iconFifth, @NonNull ImageView iconSixth, @NonNull View divider,
            @NonNull ConstraintLayout contentLayout, @NonNull MaterialCardView cardFooter,
            @NonNull MaterialCardView cardSummary, @NonNull ConstraintLayout footerLayout,
            @NonNull MaterialButton actionButton, @NonNull MaterialCardView cardAction,
            @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour, @NonNull MaterialCardView cardOverlay,
            @NonNull MaterialCardView cardOverlayTwo) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.cvAIVoiceChat = cvAIVoiceChat;
        this.cvHistory = cvHistory;
        this.cvLearnPhrasesCard = cvLearnPhrasesCard;
        this.cvRenveNix = cvRenveNix;
        this.cvTextConversion = cvTextConversion;
        this.cvWordPronounce = cvWordPronounce;
        this.tutorParent = tutorParent;
        this.guideline = guideline;
        this.cardBadge = cardBadge;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.cardFooter = cardFooter;
        this.cardSummary = cardSummary;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.cardAction = cardAction;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.cardOverlay = cardOverlay;
        this.cardOverlayTwo = cardOverlayTwo;
    }

    /**
     * Returns the stored rootView, which is the view inflate created or the one passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true requires a non-null parent, because the view is then added to it with
     * addView.
     */
    @NonNull
    public static ResultPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the later addView is the only attachment;
        // parent still supplies layout parameters for the root.
        View root = inflater.inflate(2131558517, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each field in declaration order, assigning id before each lookup so that a break
     * always leaves the failing id behind; findChildViewById searches the root's descendants, not
     * the root itself, which is why rootView and contentLayout come from a cast instead.
     */
    @NonNull
    public static ResultPanelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // All thirty lookups sit inside this labeled block; any break skips the return and falls
        // through to the throw after the block.
        missingId: {
            id = 2131361884;
            // Casting null is allowed, so a missing view reaches the null check, while a found
            // view of the wrong class throws ClassCastException here instead.
            LinearLayout adFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131361884);
            if (adFrame == null) {
                break missingId;
            }
            id = 2131362068;
            MaterialCardView cvAIVoiceChat = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362068);
            if (cvAIVoiceChat == null) {
                break missingId;
            }
            id = 2131362105;
            MaterialCardView cvHistory = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362105);
            if (cvHistory == null) {
                break missingId;
            }
            id = 2131362118;
            MaterialCardView cvLearnPhrasesCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362118);
            if (cvLearnPhrasesCard == null) {
                break missingId;
            }
            id = 2131362122;
            MaterialCardView cvRenveNix = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362122);
            if (cvRenveNix == null) {
                break missingId;
            }
            id = 2131362125;
            MaterialCardView cvTextConversion = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362125);
            if (cvTextConversion == null) {
                break missingId;
            }
            id = 2131362136;
            MaterialCardView cvWordPronounce = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362136);
            if (cvWordPronounce == null) {
                break missingId;
            }
            id = 2131362142;
            MaterialCardView tutorParent = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362142);
            if (tutorParent == null) {
                break missingId;
            }
            id = 2131362294;
            // Binding fails for a layout without this Guideline exactly as for any other missing
            // view.
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, 2131362294);
            if (guideline == null) {
                break missingId;
            }
            id = 2131362306;
            MaterialCardView cardBadge = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362306);
            if (cardBadge == null) {
                break missingId;
            }
            id = 2131362339;
            ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(rootView, 2131362339);
            if (iconFirst == null) {
                break missingId;
            }
            id = 2131362346;
            ImageView iconSecond = (ImageView) ViewBindings.findChildViewById(rootView, 2131362346);
            if (iconSecond == null) {
                break missingId;
            }
            id = 2131362353;
            ImageView iconThird = (ImageView) ViewBindings.findChildViewById(rootView, 2131362353);
            if (iconThird == null) {
                break missingId;
            }
            id = 2131362363;
            ImageView iconFourth = (ImageView) ViewBindings.findChildViewById(rootView, 2131362363);
            if (iconFourth == null) {
                break missingId;
            }
            id = 2131362365;
            ImageView iconFifth = (ImageView) ViewBindings.findChildViewById(rootView, 2131362365);
            if (iconFifth == null) {
                break missingId;
            }
            id = 2131362366;
            ImageView iconSixth = (ImageView) ViewBindings.findChildViewById(rootView, 2131362366);
            if (iconSixth == null) {
                break missingId;
            }
            id = 2131362417;
            // No cast, so whichever view carries this id is accepted regardless of class.
            View divider = ViewBindings.findChildViewById(rootView, 2131362417);
            if (divider == null) {
                break missingId;
            }
            // The root itself, cast without a lookup. If the root is not a ConstraintLayout this
            // throws ClassCastException, even though adFrame through divider were already
            // found.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // Lookups resume after the root cast, so a missing cardFooter is only reported when
            // that cast succeeded.
            id = 2131362850;
            MaterialCardView cardFooter = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362850);
            if (cardFooter == null) {
                break missingId;
            }
            id = 2131362868;
            MaterialCardView cardSummary = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362868);
            if (cardSummary == null) {
                break missingId;
            }
            id = 2131362934;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362934);
            if (footerLayout == null) {
                break missingId;
            }
            id = 2131363125;
            // Declared as MaterialButton, so a plain Button with this id fails the cast.
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131363125);
            if (actionButton == null) {
                break missingId;
            }
            id = 2131363127;
            MaterialCardView cardAction = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131363127);
            if (cardAction == null) {
                break missingId;
            }
            id = 2131363131;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131363131);
            if (titleView == null) {
                break missingId;
            }
            id = 2131363153;
            // titleView, subtitleView and the four label views are six separate lookups, and each
            // must find its own id.
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, 2131363153);
            if (subtitleView == null) {
                break missingId;
            }
            id = 2131363168;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, 2131363168);
            if (labelOne == null) {
                break missingId;
            }
            id = 2131363208;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, 2131363208);
            if (labelTwo == null) {
                break missingId;
            }
            id = 2131363225;
            TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, 2131363225);
            if (labelThree == null) {
                break missingId;
            }
            id = 2131363226;
            TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, 2131363226);
            if (labelFour == null) {
                break missingId;
            }
            id = 2131363287;
            MaterialCardView cardOverlay = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131363287);
            if (cardOverlay == null) {
                break missingId;
            }
            id = 2131363293;
            // Last lookup: when only cardOverlayTwo is missing, twenty-nine lookups succeed and
            // the message names this id.
            MaterialCardView cardOverlayTwo = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131363293);
            if (cardOverlayTwo == null) {
                break missingId;
            }
            // Reached only when all thirty lookups returned non-null; rootView is cast a second
            // time here for the rootView field.
            return new ResultPanelBinding((ConstraintLayout) rootView, adFrame, cvAIVoiceChat,
                    cvHistory, cvLearnPhrasesCard, cvRenveNix, cvTextConversion, cvWordPronounce, tutorParent,
                    guideline, cardBadge, iconFirst, iconSecond, iconThird, iconFourth, iconFifth,
                    iconSixth, divider, contentLayout, cardFooter, cardSummary, footerLayout,
                    actionButton, cardAction, titleView, subtitleView, labelOne, labelTwo,
                    labelThree, labelFour, cardOverlay, cardOverlayTwo);
        }
        // getResourceName turns id into a name of the form package:type/entry for the message; the
        // NullPointerException then propagates to whoever called bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
