/*
 * Holds typed references to a card layout's root MaterialCardView and six views inside it: a
 * ConstraintLayout, four ImageViews and a TextView. inflate builds the view tree from its layout
 * resource, optionally adds it to a parent, then passes the new root to bind. bind looks up each
 * child by id and returns the filled holder, or throws a NullPointerException naming the first id
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as given, with no checks; the non-null promise on the fields holds for
   * instances built by bind, which rejects any missing view first.
   */
  public CardItemBinding2(@NonNull MaterialCardView rootCard,
      @NonNull ConstraintLayout constraintContent, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ImageView imageThird, @NonNull ImageView imageFourth,
      @NonNull TextView titleText) {
    this.rootCard = rootCard;
    this.constraintContent = constraintContent;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so the parent only supplies layout parameters and bind
    // receives the layout's own root; when attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(2131558678, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    // The id is set before each lookup so that a missing view is reported by its resource name.
    int id;
    // The first null lookup breaks out of this block, skipping later lookups and the constructor,
    // so id still names the failed view at the throw; if the second ImageView is missing, its id
    // is reported and the TextView is never searched.
    missingId: {
      id = 2131362076;
      ConstraintLayout constraintContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      id = 2131362314;
      ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362343;
      ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131362370;
      ImageView imageThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131362360;
      ImageView imageFourth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = 2131363192;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView; a root of another class throws ClassCastException here.
      return new CardItemBinding2((MaterialCardView) rootView, constraintContent, imageFirst,
          imageSecond, imageThird, imageFourth, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
