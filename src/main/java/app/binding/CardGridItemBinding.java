/*
 * Gives typed access to the views of the card_grid_item layout, all found by id under a
 * ConstraintLayout root. inflate creates the layout and hands its root to bind, and bind can also
 * be used alone on an existing root. bind checks thirteen ids in a fixed order and throws on the
 * first that is missing, so a binding exists only when every view is present. The root is stored
 * twice, as rootLayout and as containerLayout, and both refer to the same object.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

public final class CardGridItemBinding implements ViewBinding {
  /**
   * This holds the card with id first_card.
   */
  @NonNull
  public final MaterialCardView cvBack;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is the root view itself, the same object as rootLayout, not a separate child.
   */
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

  /**
   * This holds the view with id first; secondImage likewise holds the view with id second.
   */
  @NonNull
  public final ShapeableImageView firstImage;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final ShapeableImageView secondImage;

  /**
   * This holds the card with id second_card, and cvPdfTranslation holds third_card.
   */
  @NonNull
  public final MaterialCardView cvFileTranslation;

  @NonNull
  public final MaterialTextView thirdText;

  @NonNull
  public final MaterialCardView cvPdfTranslation;

  @NonNull
  public final MaterialTextView fourthText;

  /**
   * Fifteen parameters are taken by position, including three cards, four MaterialTextViews, two
   * ShapeableImageViews and two ConstraintLayouts. Swapping two arguments of the same type
   * compiles silently and binds the wrong view.
   */
  public CardGridItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialCardView cvBack, @NonNull MaterialCardView cvFileTranslation,
      @NonNull MaterialCardView cvPdfTranslation, @NonNull ShapeableImageView firstImage,
      @NonNull ShapeableImageView secondImage, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout containerLayout, @NonNull MaterialTextView firstText,
      @NonNull MaterialTextView secondText, @NonNull MaterialTextView thirdText,
      @NonNull MaterialTextView fourthText, @NonNull AppCompatTextView label) {
    this.rootLayout = rootLayout;
    this.linearLayout = linearLayout;
    this.contentLayout = contentLayout;
    this.cvBack = cvBack;
    this.cvFileTranslation = cvFileTranslation;
    this.cvPdfTranslation = cvPdfTranslation;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CardGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent and without attaching, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true value requires a non-null
    // parent or addView throws a NullPointerException.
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
    // The lookups run in this order. For example, with both third_card and label absent, the
    // exception names third_card, because the break happens there first.
    missingId: {
      id = R.id.center_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_card;
      // The field names do not follow the ids: first_card goes to cvBack, second_card to
      // cvFileTranslation and third_card to cvPdfTranslation.
      MaterialCardView cvBack = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.second_card;
      MaterialCardView cvFileTranslation = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvFileTranslation == null) {
        break missingId;
      }

      id = R.id.third_card;
      MaterialCardView cvPdfTranslation = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvPdfTranslation == null) {
        break missingId;
      }

      id = R.id.first;
      ShapeableImageView firstImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second;
      ShapeableImageView secondImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup is needed because the root is already in hand. The cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout. id still holds
      // image_view, but no break can happen before the next assignment.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.first_text;
      MaterialTextView firstText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      MaterialTextView thirdText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      MaterialTextView fourthText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView is cast again for rootLayout, so rootLayout and containerLayout are the same
      // instance.
      return new CardGridItemBinding((ConstraintLayout) rootView, linearLayout, contentLayout,
          cvBack, cvFileTranslation, cvPdfTranslation, firstImage, secondImage, imageView, containerLayout,
          firstText, secondText, thirdText, fourthText, label);
    }
    // This runs only after a break. A layout without a label view, for example, produces a message
    // ending in id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
