/*
 * Holds typed references to a large screen layout rooted in a ConstraintLayout, including text
 * views, an edit field, a spinner, image and card views, three RecyclerViews, a progress bar and a
 * Lottie animation view. Either inflate overload creates the view tree and passes it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up every required child by id
 * in a fixed order, returns the filled holder when all exist and throws a NullPointerException
 * naming the first absent id otherwise. The fields never change after construction, but the views
 * they point to are the live ones in the hierarchy.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and set only by the constructor, so a binding keeps pointing at the
 * views it was built from even if they are later removed from or replaced in the hierarchy.
 */
public final class ScreenBinding implements ViewBinding {
  /**
   * When built by bind this is the same object as constraintFrame, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final MaterialCardView cardFirst;

  @NonNull
  public final MaterialCardView cardSecond;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final TextView definition;

  @NonNull
  public final MaterialCardView cardThird;

  @NonNull
  public final RelativeLayout relativeMain;

  @NonNull
  public final TextView example;

  @NonNull
  public final MaterialCardView cardFourth;

  @NonNull
  public final RelativeLayout relativeBottom;

  @NonNull
  public final RelativeLayout relativeOverlay;

  @NonNull
  public final AppCompatImageView imageAction;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final MaterialCardView cardFifth;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatSpinner spinnerSort;

  @NonNull
  public final ConstraintLayout constraintFooter;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout linearExtra;

  @NonNull
  public final ConstraintLayout constraintPanel;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is identical to
   * rootLayout.
   */
  @NonNull
  public final ConstraintLayout constraintFrame;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recyclerPrimary;

  @NonNull
  public final RecyclerView recyclerSecondary;

  @NonNull
  public final RecyclerView recyclerTertiary;

  @NonNull
  public final MaterialCardView cardSixth;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final TextView synonyms;

  @NonNull
  public final MaterialCardView cardSeventh;

  @NonNull
  public final RelativeLayout relativeList;

  @NonNull
  public final ConstraintLayout constraintTail;

  @NonNull
  public final ShapeableImageView avatarSmall;

  @NonNull
  public final ImageView imageExtra;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final AppCompatTextView labelExtra;

  /**
   * Assigns the 44 views as given with no null or identity checks; the non-null annotations on the
   * fields hold for instances built by bind, which throws before construction if any required view
   * is absent.
   */
  public ScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout linearTop,
      @NonNull ConstraintLayout constraintContent, @NonNull ImageView imageFirst,
      @NonNull LinearLayout linearSecond, @NonNull MaterialCardView cardFirst,
      @NonNull MaterialCardView cardSecond, @NonNull ConstraintLayout constraintHeader,
      @NonNull ImageView imageIcon, @NonNull ImageView imageBadge, @NonNull TextView definition,
      @NonNull MaterialCardView cardThird, @NonNull RelativeLayout relativeMain,
      @NonNull TextView example, @NonNull MaterialCardView cardFourth,
      @NonNull RelativeLayout relativeBottom, @NonNull RelativeLayout relativeOverlay,
      @NonNull AppCompatImageView imageAction, @NonNull ShapeableImageView avatarImage,
      @NonNull ShapeableImageView coverImage, @NonNull MaterialCardView cardFifth,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView imageClose,
      @NonNull AppCompatSpinner spinnerSort, @NonNull ConstraintLayout constraintFooter,
      @NonNull View dividerView, @NonNull LinearLayout linearExtra,
      @NonNull ConstraintLayout constraintPanel, @NonNull ConstraintLayout constraintFrame,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recyclerPrimary,
      @NonNull RecyclerView recyclerSecondary, @NonNull RecyclerView recyclerTertiary,
      @NonNull MaterialCardView cardSixth, @NonNull AppCompatEditText search,
      @NonNull ImageView imageSearch, @NonNull TextView synonyms,
      @NonNull MaterialCardView cardSeventh, @NonNull RelativeLayout relativeList,
      @NonNull ConstraintLayout constraintTail, @NonNull ShapeableImageView avatarSmall,
      @NonNull ImageView imageExtra, @NonNull TextView captionText,
      @NonNull AppCompatTextView labelExtra) {
    this.rootLayout = rootLayout;
    this.linearTop = linearTop;
    this.constraintContent = constraintContent;
    this.imageFirst = imageFirst;
    this.linearSecond = linearSecond;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.constraintHeader = constraintHeader;
    this.imageIcon = imageIcon;
    this.imageBadge = imageBadge;
    this.definition = definition;
    this.cardThird = cardThird;
    this.relativeMain = relativeMain;
    this.example = example;
    this.cardFourth = cardFourth;
    this.relativeBottom = relativeBottom;
    this.relativeOverlay = relativeOverlay;
    this.imageAction = imageAction;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.cardFifth = cardFifth;
    this.animationView = animationView;
    this.imageClose = imageClose;
    this.spinnerSort = spinnerSort;
    this.constraintFooter = constraintFooter;
    this.dividerView = dividerView;
    this.linearExtra = linearExtra;
    this.constraintPanel = constraintPanel;
    this.constraintFrame = constraintFrame;
    this.progressLoading = progressLoading;
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.recyclerTertiary = recyclerTertiary;
    this.cardSixth = cardSixth;
    this.search = search;
    this.imageSearch = imageSearch;
    this.synonyms = synonyms;
    this.cardSeventh = cardSeventh;
    this.relativeList = relativeList;
    this.constraintTail = constraintTail;
    this.avatarSmall = avatarSmall;
    this.imageExtra = imageExtra;
    this.captionText = captionText;
    this.labelExtra = labelExtra;
  }

  /**
   * Returns the view that was passed to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attaching; without a parent the inflater has nothing to build
   * layout parameters for the root from.
   */
  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout parameters; with
    // true the inflater would return the parent and bind would search the wrong root, so attaching
    // is done by addView below instead.
    View root = inflater.inflate(2131558448, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: no binding is returned unless every required view is present.
   */
  @NonNull
  public static ScreenBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so that a missing view is reported by its resource name.
    int id;
    // Lookups run in a fixed order; the first null breaks out of this labelled block, skips all
    // remaining lookups and the constructor, and leaves id naming the absent view for the throw
    // below. For example, if both the spinner and the search field are missing, only the spinner's
    // id is reported, because its lookup comes first.
    missingId: {
      id = 2131361884;
      // findChildViewById searches the children of rootView and returns null when rootView is not
      // a ViewGroup, so with such a root this first lookup fails and its id is reported. A view
      // found under an id but of another class fails at its cast with ClassCastException instead
      // of the missing-view error.
      LinearLayout linearTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = 2131361913;
      ConstraintLayout constraintContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = 2131361965;
      ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362120;
      LinearLayout linearSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearSecond == null) {
        break missingId;
      }

      id = 2131362122;
      MaterialCardView cardFirst = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = 2131362124;
      MaterialCardView cardSecond = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = 2131362132;
      ConstraintLayout constraintHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }

      id = 2131362153;
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131362154;
      ImageView imageBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = 2131362156;
      TextView definition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (definition == null) {
        break missingId;
      }

      id = 2131362157;
      MaterialCardView cardThird = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = 2131362158;
      RelativeLayout relativeMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeMain == null) {
        break missingId;
      }

      id = 2131362225;
      TextView example = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = 2131362226;
      MaterialCardView cardFourth = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFourth == null) {
        break missingId;
      }

      id = 2131362227;
      RelativeLayout relativeBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeBottom == null) {
        break missingId;
      }

      id = 2131362257;
      RelativeLayout relativeOverlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeOverlay == null) {
        break missingId;
      }

      id = 2131362301;
      AppCompatImageView imageAction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAction == null) {
        break missingId;
      }

      id = 2131362369;
      ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362372;
      ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362425;
      MaterialCardView cardFifth = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFifth == null) {
        break missingId;
      }

      id = 2131362406;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362407;
      AppCompatImageView imageClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = 2131362466;
      AppCompatSpinner spinnerSort = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerSort == null) {
        break missingId;
      }

      id = 2131362467;
      ConstraintLayout constraintFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintFooter == null) {
        break missingId;
      }

      id = 2131362510;
      // Kept as View with no cast, matching its field type.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131362512;
      LinearLayout linearExtra = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearExtra == null) {
        break missingId;
      }

      id = 2131362523;
      ConstraintLayout constraintPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintPanel == null) {
        break missingId;
      }

      // The root is obtained by cast, because child lookups never return rootView itself. The cast
      // runs only after every lookup above it has succeeded, so a root of another class surfaces
      // as ClassCastException only when all those views exist; otherwise the missing-view error
      // comes first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131362865;
      // Lookups resume after the cast under the same break-on-null rule.
      ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = 2131362882;
      // bind only looks views up and sets no state on them, so adapters, listeners and text are
      // left to the code that uses the binding.
      RecyclerView recyclerPrimary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrimary == null) {
        break missingId;
      }

      id = 2131362883;
      RecyclerView recyclerSecondary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondary == null) {
        break missingId;
      }

      id = 2131362884;
      RecyclerView recyclerTertiary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTertiary == null) {
        break missingId;
      }

      id = 2131362899;
      MaterialCardView cardSixth = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSixth == null) {
        break missingId;
      }

      id = 2131362942;
      AppCompatEditText search = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = 2131362960;
      ImageView imageSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = 2131363016;
      TextView synonyms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (synonyms == null) {
        break missingId;
      }

      id = 2131363017;
      MaterialCardView cardSeventh = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSeventh == null) {
        break missingId;
      }

      id = 2131363018;
      RelativeLayout relativeList = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeList == null) {
        break missingId;
      }

      id = 2131363023;
      ConstraintLayout constraintTail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintTail == null) {
        break missingId;
      }

      id = 2131363043;
      ShapeableImageView avatarSmall = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarSmall == null) {
        break missingId;
      }

      id = 2131363111;
      ImageView imageExtra = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageExtra == null) {
        break missingId;
      }

      id = 2131363122;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363215;
      AppCompatTextView labelExtra = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelExtra == null) {
        break missingId;
      }

      // rootLayout fills both the rootLayout and the constraintFrame parameters, so getRoot() and
      // constraintFrame return the same object.
      return new ScreenBinding(rootLayout, linearTop, constraintContent, imageFirst, linearSecond,
          cardFirst, cardSecond, constraintHeader, imageIcon, imageBadge, definition, cardThird,
          relativeMain, example, cardFourth, relativeBottom, relativeOverlay, imageAction,
          avatarImage, coverImage, cardFifth, animationView, imageClose, spinnerSort,
          constraintFooter, dividerView, linearExtra, constraintPanel, rootLayout,
          progressLoading, recyclerPrimary, recyclerSecondary, recyclerTertiary, cardSixth,
          search, imageSearch, synonyms, cardSeventh, relativeList, constraintTail,
          avatarSmall, imageExtra, captionText, labelExtra);
    }
    // Reached only through a break, since the block ends in a return, so id is always the view
    // just found missing; getResourceName converts it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
