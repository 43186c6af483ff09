/*
 * Gives typed access to the views of the ad_relative layout so a native ad can be filled in
 * without repeated id lookups. inflate creates the layout and passes its new root to bind, and
 * bind can also be called on a root that was inflated elsewhere. bind looks up nine child views by
 * id in a fixed order and throws on the first one that is absent. A binding is therefore built
 * only when every view is present, and its fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

public final class AdRelativeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final MaterialTextView body;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatButton button;

  /**
   * The parameter order differs from the field order, and subtitle, body and title share one type,
   * so passing them in the wrong order still compiles but wires the wrong text views.
   */
  public AdRelativeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ShapeableImageView image, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView body, @NonNull AppCompatButton button,
      @NonNull MaterialTextView title, @NonNull Barrier barrier,
      @NonNull NativeAdView nativeAdView, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.nativeAdView = nativeAdView;
    this.body = body;
    this.linearLayout = linearLayout;
    this.contentLayout = contentLayout;
    this.title = title;
    this.subtitle = subtitle;
    this.barrier = barrier;
    this.image = image;
    this.button = button;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same RelativeLayout that bind received, not a new view.
    return rootLayout;
  }

  @NonNull
  public static AdRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards with addView, so the parent here only
    // supplies layout params. attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.ad_relative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdRelativeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; breaking out of the block reports it as missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view.
    // Because the lookups run in this order, a layout missing both ad_body and ad_headline reports
    // ad_body.
    missingId: {
      id = R.id.ad_app_icon;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ad_advertiser;
      MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.ad_body;
      MaterialTextView body = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ad_view;
      // The lookup only proves that some view carries the id. A view of another type makes this
      // cast throw ClassCastException instead of taking the missing-view path.
      NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The layout's top view must be a RelativeLayout, or this cast throws.
      return new AdRelativeBinding((RelativeLayout) rootView, image, subtitle, body, button,
          title, barrier, nativeAdView, linearLayout, contentLayout);
    }
    // This is reached only through a break. getResourceName gives the full name, such as
    // package:id/ad_body, and that name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
