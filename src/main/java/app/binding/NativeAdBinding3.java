/*
 * Wraps a native-ad layout whose root is a NativeAdView, exposing the root and eight descendant
 * views as fields. inflate creates the layout and delegates to bind. bind resolves the eight
 * children in a fixed order and throws on the first missing ID. Only after all of them are found
 * does it cast the root to NativeAdView and build the instance, whose rootView and nativeAdView
 * fields hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding3 implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final MaterialTextView advertiser;

  /** The root view itself. */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final MaterialTextView body;

  /**
   * Barriers are layout helpers, but they are still required here, so a layout without them fails
   * to bind.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView headline;

  @NonNull
  public final MediaView mediaView;

  /**
   * Parameters follow bind's order, not the field order. advertiser, body and headline are all
   * MaterialTextView, so their positions must match exactly.
   */
  public NativeAdBinding3(@NonNull NativeAdView rootView, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView advertiser, @NonNull MaterialTextView body,
      @NonNull AppCompatButton callToAction, @NonNull MaterialTextView headline,
      @NonNull MediaView mediaView, @NonNull Barrier barrierBottom, @NonNull Barrier barrierTop,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.advertiser = advertiser;
    this.nativeAdView = nativeAdView;
    this.body = body;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.callToAction = callToAction;
    this.icon = icon;
    this.headline = headline;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the return value as the inflated NativeAdView rather than the
    // parent, which bind's final cast needs. The parent must be non-null when attaching is
    // requested.
    View root = inflater.inflate(2131558681, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding3 bind(@NonNull View rootView) {
    int id;
    // A break exits with id still set to the ID being looked up, and the message after the block
    // reports it. Lookups stop at the first failure, so a missing mediaView is reported even if
    // both barriers exist.
    missingId: {
      id = 2131361887;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131361883;
      MaterialTextView advertiser = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      id = 2131361888;
      MaterialTextView body = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = 2131361889;
      AppCompatButton callToAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = 2131361892;
      MaterialTextView headline = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = 2131361893;
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = 2131361955;
      Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = 2131361956;
      Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups. A missing child is therefore reported first,
      // and a wrongly typed root surfaces as ClassCastException only once every child was found.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      return new NativeAdBinding3(nativeAdView, icon, advertiser, body, callToAction, headline,
          mediaView, barrierBottom, barrierTop, nativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
