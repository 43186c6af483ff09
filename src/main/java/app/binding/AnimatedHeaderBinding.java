/*
 * Holds direct references to the views of one inflated header layout, so callers can reach the
 * animation, banner container, images, rows, card and texts without repeated lookups. A caller
 * either calls inflate, which builds the tree and hands it to bind, or passes an already inflated
 * tree straight to bind. bind resolves each child by id in a fixed order, casts it to its expected
 * widget type and passes all of them to the constructor. The root itself fills both rootView and
 * jibImg. Once built, the object exposes only final fields and getRoot and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimatedHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FragmentContainerView bannerAdContainerView;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final LinearLayout eftappLl;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  /**
   * This is the same object as rootView, because bind fills it by casting the root instead of
   * looking up a child, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout jibImg;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the given views as they are, without checks. bind makes sure every argument is non-null
   * and taken from the same rootView.
   */
  public AnimatedHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull FragmentContainerView bannerAdContainerView, @NonNull ImageView imageFour,
      @NonNull LinearLayout eftappLl, @NonNull ImageView imageOne,
      @NonNull MaterialCardView card, @NonNull ImageView imageTwo,
      @NonNull ImageView ivDelete, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout rowTwo, @NonNull RelativeLayout jibImg,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bannerAdContainerView = bannerAdContainerView;
    this.imageFour = imageFour;
    this.eftappLl = eftappLl;
    this.imageOne = imageOne;
    this.card = card;
    this.imageTwo = imageTwo;
    this.ivDelete = ivDelete;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.jibImg = jibImg;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  /**
   * Returns the RelativeLayout that bind received as its root, which is also the object held in
   * jibImg.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static AnimatedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root rather than the
    // parent, and the parent, if given, only supplies layout params.
    View root = inflater.inflate(2131558442, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root and each found child are cast to fixed widget types. A root that is not a
   * RelativeLayout, or a child of the wrong type, raises ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static AnimatedHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves this labeled block with id still holding the value that failed, so
    // the code after the block knows which one to report. Reaching the return means all twelve
    // lookups succeeded.
    missingId: {
      id = 2131361902;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362080;
      FragmentContainerView bannerAdContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainerView == null) {
        break missingId;
      }

      id = 2131362094;
      ImageView imageFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131362300;
      LinearLayout eftappLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (eftappLl == null) {
        break missingId;
      }

      id = 2131362350;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362425;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362432;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362450;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = 2131362497;
      LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = 2131362499;
      LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root itself is reused. id keeps its
      // previous value, and this step cannot trigger the missing-view error.
      RelativeLayout jibImg = (RelativeLayout) rootView;

      id = 2131363201;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131363213;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AnimatedHeaderBinding((RelativeLayout) rootView, animationView,
          bannerAdContainerView, imageFour, eftappLl, imageOne, card, imageTwo,
          ivDelete, rowThree, rowTwo, jibImg, descriptionText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
