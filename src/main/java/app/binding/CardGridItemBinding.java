package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import a1.a_2;
import a1.b_2;

/**
 * Holds typed references to the views of the card_grid_item layout. They are all resolved once in
 * bind, so every field is non-null once an instance exists.
 */
public final class CardGridItemBinding implements a_2 {
  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final ShapeableImageView firstImage;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final ShapeableImageView secondImage;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialTextView thirdText;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final MaterialTextView fourthText;

  /**
   * bind passes the arguments by position in this order, which is not the field order. Three cards
   * and four texts share a type, so swapping two of them still compiles and silently binds the
   * wrong view.
   */
  public CardGridItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull MaterialCardView thirdCard, @NonNull ShapeableImageView firstImage,
      @NonNull ShapeableImageView secondImage, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout containerLayout, @NonNull MaterialTextView firstText,
      @NonNull MaterialTextView secondText, @NonNull MaterialTextView thirdText,
      @NonNull MaterialTextView fourthText, @NonNull AppCompatTextView label) {
    this.rootLayout = rootLayout;
    this.linearLayout = linearLayout;
    this.contentLayout = contentLayout;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.label = label;
  }

  /**
   * Returns the view that was passed to bind. That view is also stored in containerLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout b() {
    return rootLayout;
  }

  @NonNull
  public static CardGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so bind runs on the new root itself
   * while parent still supplies its layout params. parent must be non-null when attachToParent is
   * true, or addView throws.
   */
  @NonNull
  public static CardGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGridItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; breaking out of the block reports it as missing.
    int id;
    // Lookups run in this order and stop at the first null, so only the earliest missing id is
    // reported even when several are absent. A view of the wrong class fails its cast with
    // ClassCastException instead of reaching this message.
    missingId: {
      id = R.id.center_layout;
      LinearLayout linearLayout = (LinearLayout) b_2.a(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_card;
      MaterialCardView firstCard = (MaterialCardView) b_2.a(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.second_card;
      MaterialCardView secondCard = (MaterialCardView) b_2.a(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.third_card;
      MaterialCardView thirdCard = (MaterialCardView) b_2.a(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.first;
      ShapeableImageView firstImage = (ShapeableImageView) b_2.a(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second;
      ShapeableImageView secondImage = (ShapeableImageView) b_2.a(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = (AppCompatImageView) b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This is not a lookup but the root itself, so containerLayout and rootLayout are always the
      // same object. The cast throws if the layout root is not a ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.first_text;
      MaterialTextView firstText = (MaterialTextView) b_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      MaterialTextView secondText = (MaterialTextView) b_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      MaterialTextView thirdText = (MaterialTextView) b_2.a(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      MaterialTextView fourthText = (MaterialTextView) b_2.a(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = (AppCompatTextView) b_2.a(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CardGridItemBinding((ConstraintLayout) rootView, linearLayout, contentLayout,
          firstCard, secondCard, thirdCard, firstImage, secondImage, imageView, containerLayout,
          firstText, secondText, thirdText, fourthText, label);
    }
    // getResourceName yields the full package:id/name form, so the message names the exact id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
