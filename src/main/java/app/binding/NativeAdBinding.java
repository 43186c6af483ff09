/*
 * Gives typed access to the native_ad layout, a FrameLayout root holding a native ad view and the
 * views that show the ad's parts. inflate creates the layout and passes its root to bind, and bind
 * can also wrap a root inflated elsewhere. bind checks ten ids in a fixed order and throws on the
 * first that is absent, so no binding exists with a missing view. On success the root is kept
 * twice, as rootLayout and containerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

public final class NativeAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * This is the root view itself, the same object as rootLayout.
   */
  @NonNull
  public final FrameLayout containerLayout;

  /**
   * This holds the view with id ad_attribute.
   */
  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView body;

  @NonNull
  public final ShapeableImageView image;

  /**
   * This holds the MediaView with id ad_media.
   */
  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * The constructor takes twelve views by position, and body, title and caption share one type, as
   * do firstLayout and secondLayout. An argument swap among them compiles but binds the wrong
   * views.
   */
  public NativeAdBinding(@NonNull FrameLayout rootLayout, @NonNull ShapeableImageView image,
      @NonNull MaterialTextView body, @NonNull AppCompatButton button,
      @NonNull MaterialTextView title, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull MaterialCardView card,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull FrameLayout containerLayout, @NonNull MaterialTextView caption) {
    this.rootLayout = rootLayout;
    this.nativeAdView = nativeAdView;
    this.containerLayout = containerLayout;
    this.caption = caption;
    this.card = card;
    this.title = title;
    this.body = body;
    this.image = image;
    this.mediaView = mediaView;
    this.firstLayout = firstLayout;
    this.button = button;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and does not attach, so placing the returned root is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards, so attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; breaking out of the block reports it as missing.
    int id;
    // The lookups run from ad_app_icon to ad_attribute in this order. A layout lacking both
    // ad_media and ad_attribute therefore reports ad_media.
    missingId: {
      id = R.id.ad_app_icon;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.ad_media;
      // The cast throws ClassCastException if the view with id ad_media is some other type; only a
      // missing view takes the break.
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // This needs no lookup, and the cast requires a FrameLayout top view. caption is still
      // checked afterwards, so a missing ad_attribute view fails after this point.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.ad_attribute;
      MaterialTextView caption = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root is cast again for rootLayout, so rootLayout and containerLayout are the same
      // instance.
      return new NativeAdBinding((FrameLayout) rootView, image, body, button, title, mediaView,
          nativeAdView, card, firstLayout, secondLayout, containerLayout, caption);
    }
    // This is reached only through a break. For example, a missing card view yields a message
    // ending in id/card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
