/*
 * Binds a details screen rooted in a ConstraintLayout, made up of an ad frame, a title, several
 * cards, a scrolling area with value texts, and a footer with text and a close image. inflate
 * produces the tree and hands it to bind, which finds fourteen children by id in a fixed order and
 * then builds the holder. bind can also be called directly on a tree built elsewhere.
 * detailsContainer12 is not looked up; it is the root itself, so it and rootView refer to one
 * ConstraintLayout. The object stores nothing besides these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout detailsViewContainer;

  @NonNull
  public final MaterialCardView detailsContainer1;

  @NonNull
  public final MaterialCardView detailsContainer10;

  @NonNull
  public final MaterialCardView thirdCard;

  /**
   * Same view as rootView, so any change made through this field is a change to the root.
   */
  @NonNull
  public final ConstraintLayout detailsContainer12;

  /**
   * A ScrollView may host only one direct child, which limits what can be added to this view at
   * runtime.
   */
  @NonNull
  public final ScrollView detailsContainerDetailsLayout;

  @NonNull
  public final TextView textView251;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView detailsValue12;

  @NonNull
  public final ConstraintLayout detailsViewFooter;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView footerCloseButton;

  /**
   * Stores all sixteen references unchanged. rootView and detailsContainer12 arrive as the same
   * object when the call comes from bind.
   */
  public ScrollDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adFrame, @NonNull TextView titleText,
      @NonNull ConstraintLayout detailsViewContainer, @NonNull MaterialCardView detailsContainer1,
      @NonNull MaterialCardView detailsContainer10, @NonNull MaterialCardView thirdCard,
      @NonNull ConstraintLayout detailsContainer12,
      @NonNull ScrollView detailsContainerDetailsLayout, @NonNull TextView textView251,
      @NonNull TextView valueOne, @NonNull TextView valueThree,
      @NonNull TextView detailsValue12, @NonNull ConstraintLayout detailsViewFooter,
      @NonNull TextView footerText, @NonNull ImageView footerCloseButton) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.titleText = titleText;
    this.detailsViewContainer = detailsViewContainer;
    this.detailsContainer1 = detailsContainer1;
    this.detailsContainer10 = detailsContainer10;
    this.thirdCard = thirdCard;
    this.detailsContainer12 = detailsContainer12;
    this.detailsContainerDetailsLayout = detailsContainerDetailsLayout;
    this.textView251 = textView251;
    this.valueOne = valueOne;
    this.valueThree = valueThree;
    this.detailsValue12 = detailsValue12;
    this.detailsViewFooter = detailsViewFooter;
    this.footerText = footerText;
    this.footerCloseButton = footerCloseButton;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the same object as
   * detailsContainer12.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * has no parent layout params applied.
   */
  @NonNull
  public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout root rather than the parent.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(2131558441, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each child in turn and returns a holder only when all fourteen are present. A child of
   * an unexpected type throws ClassCastException at its own cast.
   */
  @NonNull
  public static ScrollDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every break leaves this block with id holding the lookup that returned null, which is the
    // only route to the error below.
    missingId: {
      id = 2131361884;
      LinearLayout adFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = 2131361996;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362047;
      ConstraintLayout detailsViewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsViewContainer == null) {
        break missingId;
      }

      id = 2131362123;
      MaterialCardView detailsContainer1 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer1 == null) {
        break missingId;
      }

      id = 2131362141;
      MaterialCardView detailsContainer10 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer10 == null) {
        break missingId;
      }

      id = 2131362425;
      MaterialCardView thirdCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      // The root is cast here, before the eight remaining lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException without reaching them. No id is set,
      // because nothing is searched for.
      ConstraintLayout detailsContainer12 = (ConstraintLayout) rootView;

      id = 2131362938;
      ScrollView detailsContainerDetailsLayout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (detailsContainerDetailsLayout == null) {
        break missingId;
      }

      id = 2131363064;
      TextView textView251 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView251 == null) {
        break missingId;
      }

      id = 2131363067;
      TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = 2131363068;
      TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = 2131363069;
      TextView detailsValue12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsValue12 == null) {
        break missingId;
      }

      id = 2131363099;
      ConstraintLayout detailsViewFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsViewFooter == null) {
        break missingId;
      }

      id = 2131363165;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This is the last check. If only this view is missing, all thirteen earlier lookups have
      // already run and id is 2131363259 when the error is built.
      id = 2131363259;
      ImageView footerCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerCloseButton == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. This cannot fail here, because the same
      // cast already succeeded for detailsContainer12.
      return new ScrollDetailsBinding((ConstraintLayout) rootView, adFrame, titleText,
          detailsViewContainer, detailsContainer1, detailsContainer10, thirdCard,
          detailsContainer12, detailsContainerDetailsLayout, textView251, valueOne,
          valueThree, detailsValue12, detailsViewFooter, footerText,
          footerCloseButton);
    }
    // The numeric id is mapped to its resource name so the exception names the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
