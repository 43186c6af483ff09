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

import a1.a_2;
import a1.b_2;

/**
 * Binds the animated header layout's fourteen views. jibImg is not a separate child but the root
 * RelativeLayout itself.
 */
public final class AnimatedHeaderBinding implements a_2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FragmentContainerView bannerAdContainerView;

  @NonNull
  public final ImageView eftapp;

  @NonNull
  public final LinearLayout eftappLl;

  @NonNull
  public final ImageView eftappsec;

  @NonNull
  public final MaterialCardView featureCard;

  @NonNull
  public final ImageView featureImg;

  @NonNull
  public final ImageView featureImgSec;

  @NonNull
  public final LinearLayout featureLl;

  @NonNull
  public final LinearLayout firstItem;

  @NonNull
  public final RelativeLayout jibImg;

  @NonNull
  public final TextView secTitle;

  @NonNull
  public final TextView secondaryTitle;

  public AnimatedHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull FragmentContainerView bannerAdContainerView, @NonNull ImageView eftapp,
      @NonNull LinearLayout eftappLl, @NonNull ImageView eftappsec,
      @NonNull MaterialCardView featureCard, @NonNull ImageView featureImg,
      @NonNull ImageView featureImgSec, @NonNull LinearLayout featureLl,
      @NonNull LinearLayout firstItem, @NonNull RelativeLayout jibImg,
      @NonNull TextView secTitle, @NonNull TextView secondaryTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bannerAdContainerView = bannerAdContainerView;
    this.eftapp = eftapp;
    this.eftappLl = eftappLl;
    this.eftappsec = eftappsec;
    this.featureCard = featureCard;
    this.featureImg = featureImg;
    this.featureImgSec = featureImgSec;
    this.featureLl = featureLl;
    this.firstItem = firstItem;
    this.jibImg = jibImg;
    this.secTitle = secTitle;
    this.secondaryTitle = secondaryTitle;
  }

  /**
   * Returns the root RelativeLayout, which is the same object as jibImg.
   */
  @Override
  @NonNull
  public RelativeLayout b() {
    return rootView;
  }

  @NonNull
  public static AnimatedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent out of the inflate call, so the returned view is the layout root that
    // bind expects.
    View root = inflater.inflate(2131558442, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks with id still set to that view's id. The first one absent in this
    // order is the one named.
    missingId: {
      id = 2131361902;
      LottieAnimationView animationView = (LottieAnimationView) b_2.a(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362080;
      FragmentContainerView bannerAdContainerView = (FragmentContainerView) b_2.a(rootView, id);
      if (bannerAdContainerView == null) {
        break missingId;
      }

      id = 2131362094;
      ImageView eftapp = (ImageView) b_2.a(rootView, id);
      if (eftapp == null) {
        break missingId;
      }

      id = 2131362300;
      LinearLayout eftappLl = (LinearLayout) b_2.a(rootView, id);
      if (eftappLl == null) {
        break missingId;
      }

      id = 2131362350;
      ImageView eftappsec = (ImageView) b_2.a(rootView, id);
      if (eftappsec == null) {
        break missingId;
      }

      id = 2131362425;
      MaterialCardView featureCard = (MaterialCardView) b_2.a(rootView, id);
      if (featureCard == null) {
        break missingId;
      }

      id = 2131362432;
      ImageView featureImg = (ImageView) b_2.a(rootView, id);
      if (featureImg == null) {
        break missingId;
      }

      id = 2131362450;
      ImageView featureImgSec = (ImageView) b_2.a(rootView, id);
      if (featureImgSec == null) {
        break missingId;
      }

      id = 2131362497;
      LinearLayout featureLl = (LinearLayout) b_2.a(rootView, id);
      if (featureLl == null) {
        break missingId;
      }

      id = 2131362499;
      LinearLayout firstItem = (LinearLayout) b_2.a(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      // The root is reused with no lookup, so id is not updated and this entry never triggers the
      // missing-view error. The cast requires a RelativeLayout root, or it throws
      // ClassCastException.
      RelativeLayout jibImg = (RelativeLayout) rootView;

      id = 2131363201;
      TextView secTitle = (TextView) b_2.a(rootView, id);
      if (secTitle == null) {
        break missingId;
      }

      id = 2131363213;
      TextView secondaryTitle = (TextView) b_2.a(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. rootView and jibImg refer to the same
      // view.
      return new AnimatedHeaderBinding((RelativeLayout) rootView, animationView,
          bannerAdContainerView, eftapp, eftappLl, eftappsec, featureCard, featureImg,
          featureImgSec, featureLl, firstItem, jibImg, secTitle, secondaryTitle);
    }
    // This runs only after a break. It turns the last tried id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
