/*
 * Wraps an already inflated screen rooted in a RelativeLayout, exposing its title and caption
 * TextViews, icon and badge images, a MaterialCardView, a Lottie animation view, a ViewPager2, a
 * TabLayout and a footer ConstraintLayout. Only bind is offered, so callers inflate the layout
 * themselves and pass its root in. bind looks up the children by id in a fixed order and either
 * returns the holder or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final MaterialCardView cardMain;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ViewPager2 pagerContent;

  @NonNull
  public final RelativeLayout relativeHeader;

  @NonNull
  public final TabLayout tabStrip;

  @NonNull
  public final ConstraintLayout constraintFooter;

  @NonNull
  public final TextView captionText;

  /**
   * Assigns every argument as given with no null or identity checks; only bind ensures that all
   * views come from one hierarchy and that rootView and relativeHeader are the same object.
   */
  public PagerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView imageIcon, @NonNull MaterialCardView cardMain,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imageBadge,
      @NonNull ViewPager2 pagerContent, @NonNull RelativeLayout relativeHeader,
      @NonNull TabLayout tabStrip, @NonNull ConstraintLayout constraintFooter,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageIcon = imageIcon;
    this.cardMain = cardMain;
    this.animationView = animationView;
    this.imageBadge = imageBadge;
    this.pagerContent = pagerContent;
    this.relativeHeader = relativeHeader;
    this.tabStrip = tabStrip;
    this.constraintFooter = constraintFooter;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerLayoutBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so that a missing view is reported by its resource name.
    int id;
    // A null result from any lookup breaks out of this block, skipping the remaining lookups and
    // the constructor, and control falls to the throw with id holding the view that was not found.
    missingId: {
      id = 2131361971;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362143;
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131362437;
      // A view found under this id but of another class fails at the cast with ClassCastException
      // rather than with the missing-view error.
      MaterialCardView cardMain = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = 2131362502;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362742;
      ImageView imageBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = 2131362786;
      ViewPager2 pagerContent = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pagerContent == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only the
      // children of rootView. The cast sits between lookups, so a root that is not a
      // RelativeLayout throws ClassCastException only after the six children above were found; if
      // one of them is missing, the missing-view error is thrown first.
      RelativeLayout relativeHeader = (RelativeLayout) rootView;

      id = 2131363025;
      // Lookups resume after the cast with the same break-on-null rule.
      TabLayout tabStrip = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      id = 2131363099;
      ConstraintLayout constraintFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintFooter == null) {
        break missingId;
      }

      id = 2131363213;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // relativeHeader is passed both as the root and as the relativeHeader field, so getRoot() and
      // relativeHeader return the same object.
      return new PagerLayoutBinding(relativeHeader, titleText, imageIcon, cardMain,
          animationView, imageBadge, pagerContent, relativeHeader, tabStrip, constraintFooter,
          captionText);
    }
    // Reached only through a break, so id is always the view just found missing; getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
