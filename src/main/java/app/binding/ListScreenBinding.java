/*
 * Holds typed references to the views of one inflated screen layout, so callers read fields
 * instead of searching the view tree. Both inflate overloads turn a layout resource into a view
 * hierarchy and pass its root to bind. bind looks up each required view by resource ID, in
 * ascending ID order, and builds the object only once every lookup has found a view. The first
 * lookup that returns null ends the chain, and bind throws a NullPointerException naming that ID.
 * After construction every field is final and non-null, and rootView and footerLayout hold the
 * same object.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class ListScreenBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy and the value getRoot returns; bind fills it by casting the view
     * it was given, and footerLayout holds this same instance, so the two fields are
     * interchangeable.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by the very first lookup in bind, so if this view is absent the error names it even
     * when later views are missing too; the same numeric ID is looked up, also as a LinearLayout,
     * for headerLayout in ResultListBinding.
     */
    @NonNull
    public final LinearLayout adFrame;

    /**
     * Only held here; bind checks that a LottieAnimationView exists at its ID but sets no
     * animation and neither starts nor stops playback.
     */
    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    /**
     * First of several MaterialCardView fields; bind casts whatever it finds at each of their IDs
     * to MaterialCardView, so a card replaced by another view type fails with a ClassCastException
     * in bind rather than with the missing-view exception.
     */
    @NonNull
    public final MaterialCardView cvCoins;

    @NonNull
    public final MaterialCardView cvDelete;

    @NonNull
    public final MaterialCardView cardThree;

    @NonNull
    public final MaterialCardView cvEdt;

    @NonNull
    public final MaterialCardView cvRecord;

    @NonNull
    public final MaterialCardView cardSix;

    @NonNull
    public final MaterialCardView cvSend;

    @NonNull
    public final MaterialCardView cvUnlockNow;

    @NonNull
    public final MaterialCardView cardNine;

    @NonNull
    public final MaterialCardView cardTen;

    @NonNull
    public final ConstraintLayout searchLayout;

    /**
     * Cast to TextInputEditText, so a plain EditText at this ID would be found by the lookup and
     * then fail the cast with a ClassCastException.
     */
    @NonNull
    public final TextInputEditText edtText;

    @NonNull
    public final ShapeableImageView thumbnailImage;

    /**
     * The AppCompatImageView fields accept AppCompatImageView or any subclass at their IDs; a
     * plain ImageView there would fail the cast in bind.
     */
    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView ivGift;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatImageView iconFive;

    @NonNull
    public final AppCompatImageView iconSix;

    @NonNull
    public final AppCompatImageView iconSeven;

    @NonNull
    public final MaterialCardView cardEleven;

    /**
     * Not looked up by ID: bind stores rootView itself here, so footerLayout == rootView, and
     * anything changed through one, such as visibility or padding, is seen through the other.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * bind only finds and casts this RecyclerView; the binding sets no adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView rvChat;

    @NonNull
    public final ConstraintLayout clDummy;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Declared as plain TextView, so any TextView subclass at this ID, including the Material and
     * AppCompat variants used by the other text fields, passes the cast in bind.
     */
    @NonNull
    public final TextView statusText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final MaterialTextView dateText;

    /**
     * Like statusText, typed as plain TextView, so the cast in bind accepts any TextView subclass
     * at this ID.
     */
    @NonNull
    public final TextView valueText;

    @NonNull
    public final MaterialTextView captionText;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView totalText;

    /**
     * Typed as plain View and not cast in bind, so a view of any type at this ID is accepted; only
     * a null lookup makes bind fail here.
     */
    @NonNull
    public final View dividerView;

    public ListScreenBinding(@NonNull ConstraintLayout rootView,
                              @NonNull LinearLayout adFrame, @NonNull LottieAnimationView loadingAnimation,
                              @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton actionButton,
                              @NonNull ShapeableImageView avatarImage, @NonNull ConstraintLayout toolbarLayout,
                              @NonNull MaterialCardView cvCoins, @NonNull MaterialCardView cvDelete,
                              @NonNull MaterialCardView cardThree, @NonNull MaterialCardView cvEdt,
                              @NonNull MaterialCardView cvRecord, @NonNull MaterialCardView cardSix,
                              @NonNull MaterialCardView cvSend, @NonNull MaterialCardView cvUnlockNow,
                              @NonNull MaterialCardView cardNine, @NonNull MaterialCardView cardTen,
                              @NonNull ConstraintLayout searchLayout, @NonNull TextInputEditText edtText,
                              @NonNull ShapeableImageView thumbnailImage, @NonNull AppCompatImageView iconOne,
                              @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView iconThree,
                              @NonNull AppCompatImageView iconFour, @NonNull AppCompatImageView iconFive,
                              @NonNull AppCompatImageView iconSix, @NonNull AppCompatImageView iconSeven,
                              @NonNull MaterialCardView cardEleven, @NonNull ConstraintLayout footerLayout,
                              @NonNull RecyclerView rvChat, @NonNull ConstraintLayout clDummy,
                              @NonNull MaterialTextView titleText, @NonNull TextView statusText,
                              @NonNull AppCompatTextView labelText, @NonNull MaterialTextView dateText,
                              @NonNull TextView valueText, @NonNull MaterialTextView captionText,
                              @NonNull MaterialTextView detailText, @NonNull AppCompatTextView hintText,
                              @NonNull MaterialTextView priceText, @NonNull MaterialTextView totalText,
                              @NonNull View dividerView) {
        // Each assignment copies its parameter unchanged; none is checked, cast or transformed, so
        // the fields hold exactly the objects bind passed in.
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.loadingAnimation = loadingAnimation;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.avatarImage = avatarImage;
        this.toolbarLayout = toolbarLayout;
        this.cvCoins = cvCoins;
        this.cvDelete = cvDelete;
        this.cardThree = cardThree;
        this.cvEdt = cvEdt;
        this.cvRecord = cvRecord;
        this.cardSix = cardSix;
        this.cvSend = cvSend;
        this.cvUnlockNow = cvUnlockNow;
        this.cardNine = cardNine;
        this.cardTen = cardTen;
        this.searchLayout = searchLayout;
        this.edtText = edtText;
        this.thumbnailImage = thumbnailImage;
        this.iconOne = iconOne;
        this.ivGift = ivGift;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.cardEleven = cardEleven;
        this.footerLayout = footerLayout;
        this.rvChat = rvChat;
        this.clDummy = clDummy;
        this.titleText = titleText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.dateText = dateText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.dividerView = dividerView;
    }

    /**
     * Implements ViewBinding by returning rootView, the whole inflated hierarchy; it is the same
     * object as footerLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so LayoutInflater has no parent to build layout
     * params from, and the root's layout_ attributes are not turned into layout params.
     */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload with a null parent and attachToParent false, so
        // the addView branch there is never taken from this path.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because the addView call
     * below dereferences it; with attachToParent false, parent may be null.
     */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build layout params that fit it; false
        // keeps the inflater from attaching, and the code below attaches by hand instead.
        View root = inflater.inflate(2131558432, parent, false);
        // Attaching happens before bind runs, so if bind later throws, root has already been added
        // to parent and stays there.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every successful inflate ends in bind, so a layout missing any required ID fails here
        // with the same exception a direct bind call would raise.
        return bind(root);
    }

    /**
     * Binds an already inflated hierarchy, for example one from inflate or one passed in by a
     * caller. Each lookup result is checked for null before the next ID is tried, and the
     * constructor is reached only when all lookups have succeeded. Any failure drops out of the
     * labeled block to the throw at the end.
     */
    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after the block can still read the last
        // ID that was tried.
        int id;
        // Every failed null check falls through the closing braces to the end of this block; only
        // full success returns from inside it, so reaching the statements after the block always
        // means a lookup came back null.
        missingId: {
            // Lookups run in ascending ID order; the first null result wins. For example, if
            // adFrame and loadingAnimation are found but contentLayout is not, id still holds the
            // value assigned just before the contentLayout lookup, and the exception names that
            // view.
            id = 2131361884;
            // The cast is unchecked until run time: a view that exists at this ID but is not a
            // LinearLayout throws a ClassCastException here instead of the missing-view
            // NullPointerException.
            LinearLayout adFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adFrame != null) {
                id = 2131361910;
                LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                if (loadingAnimation != null) {
                    id = 2131361913;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = 2131361985;
                        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if (actionButton != null) {
                            id = 2131362028;
                            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                            if (avatarImage != null) {
                                id = 2131362045;
                                ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (toolbarLayout != null) {
                                    id = 2131362110;
                                    // The card lookups are independent of one another; each only
                                    // needs a MaterialCardView somewhere under rootView with its
                                    // own ID.
                                    MaterialCardView cvCoins = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                    if (cvCoins != null) {
                                        id = 2131362113;
                                        MaterialCardView cvDelete = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                        if (cvDelete != null) {
                                            id = 2131362114;
                                            MaterialCardView cardThree = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                            if (cardThree != null) {
                                                id = 2131362115;
                                                MaterialCardView cvEdt = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                if (cvEdt != null) {
                                                    id = 2131362117;
                                                    MaterialCardView cvRecord = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                    if (cvRecord != null) {
                                                        id = 2131362121;
                                                        MaterialCardView cardSix = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                        if (cardSix != null) {
                                                            id = 2131362131;
                                                            MaterialCardView cvSend = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                            if (cvSend != null) {
                                                                id = 2131362134;
                                                                MaterialCardView cvUnlockNow = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                                if (cvUnlockNow != null) {
                                                                    id = 2131362135;
                                                                    MaterialCardView cardNine = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (cardNine != null) {
                                                                        id = 2131362139;
                                                                        MaterialCardView cardTen = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (cardTen != null) {
                                                                            id = 2131362140;
                                                                            ConstraintLayout searchLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (searchLayout != null) {
                                                                                id = 2131362213;
                                                                                TextInputEditText edtText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                if (edtText != null) {
                                                                                    id = 2131362327;
                                                                                    ShapeableImageView thumbnailImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (thumbnailImage != null) {
                                                                                        id = 2131362394;
                                                                                        AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (iconOne != null) {
                                                                                            id = 2131362402;
                                                                                            AppCompatImageView ivGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (ivGift != null) {
                                                                                                id = 2131362406;
                                                                                                AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (iconThree != null) {
                                                                                                    id = 2131362411;
                                                                                                    AppCompatImageView iconFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (iconFour != null) {
                                                                                                        id = 2131362417;
                                                                                                        AppCompatImageView iconFive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (iconFive != null) {
                                                                                                            id = 2131362418;
                                                                                                            AppCompatImageView iconSix = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (iconSix != null) {
                                                                                                                id = 2131362420;
                                                                                                                AppCompatImageView iconSeven = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (iconSeven != null) {
                                                                                                                    id = 2131362467;
                                                                                                                    MaterialCardView cardEleven = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (cardEleven != null) {
                                                                                                                        // The root itself is cast here, with no lookup and
                                                                                                                        // no null check. A root that is not a
                                                                                                                        // ConstraintLayout throws a ClassCastException at
                                                                                                                        // this point, after all earlier lookups succeeded
                                                                                                                        // and before rvChat is looked up; id is left at the
                                                                                                                        // cardEleven value.
                                                                                                                        ConstraintLayout footerLayout = (ConstraintLayout) rootView;
                                                                                                                        id = 2131362920;
                                                                                                                        RecyclerView rvChat = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (rvChat != null) {
                                                                                                                            id = 2131363009;
                                                                                                                            ConstraintLayout clDummy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (clDummy != null) {
                                                                                                                                id = 2131363056;
                                                                                                                                MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (titleText != null) {
                                                                                                                                    id = 2131363122;
                                                                                                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (statusText != null) {
                                                                                                                                        id = 2131363142;
                                                                                                                                        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (labelText != null) {
                                                                                                                                            id = 2131363144;
                                                                                                                                            MaterialTextView dateText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (dateText != null) {
                                                                                                                                                id = 2131363159;
                                                                                                                                                TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (valueText != null) {
                                                                                                                                                    id = 2131363160;
                                                                                                                                                    MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (captionText != null) {
                                                                                                                                                        id = 2131363162;
                                                                                                                                                        MaterialTextView detailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (detailText != null) {
                                                                                                                                                            id = 2131363197;
                                                                                                                                                            AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (hintText != null) {
                                                                                                                                                                id = 2131363204;
                                                                                                                                                                MaterialTextView priceText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (priceText != null) {
                                                                                                                                                                    id = 2131363214;
                                                                                                                                                                    MaterialTextView totalText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (totalText != null) {
                                                                                                                                                                        id = 2131363266;
                                                                                                                                                                        // No cast, matching the plain View field type, so
                                                                                                                                                                        // only the null check below can reject this view.
                                                                                                                                                                        View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (dividerView != null) {
                                                                                                                                                                            // rootView is cast to ConstraintLayout again; the
                                                                                                                                                                            // earlier cast into footerLayout has already
                                                                                                                                                                            // succeeded by this point, so this one cannot fail.
                                                                                                                                                                            return new ListScreenBinding((ConstraintLayout) rootView,
                                                                                                                                                                                    adFrame, loadingAnimation, contentLayout, actionButton,
                                                                                                                                                                                    avatarImage, toolbarLayout, cvCoins, cvDelete, cardThree, cvEdt,
                                                                                                                                                                                    cvRecord, cardSix, cvSend, cvUnlockNow, cardNine, cardTen,
                                                                                                                                                                                    searchLayout, edtText, thumbnailImage, iconOne, ivGift,
                                                                                                                                                                                    iconThree, iconFour, iconFive, iconSix, iconSeven, cardEleven,
                                                                                                                                                                                    footerLayout, rvChat, clDummy, titleText, statusText,
                                                                                                                                                                                    labelText, dateText, valueText, captionText, detailText, hintText,
                                                                                                                                                                                    priceText, totalText, dividerView);
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. id holds the ID that failed, and getResourceName turns
        // it into its full "package:type/entry" resource name for the message; an ID unknown to
        // the resources would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message is the fixed prefix
        // followed by the resource name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
