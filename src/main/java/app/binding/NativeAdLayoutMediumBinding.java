/*
 * Collects the views of the medium native ad layout so ad code can fill the icon, headline, body,
 * media and call-to-action button. The root is a NativeAdView rather than a LinearLayout, and
 * getRoot returns that type. bind checks each child in a labeled block and stops at the first
 * missing view, reporting its resource name. A binding therefore exists only when all five
 * children are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/**
 * Typed view references for the native_ad_layout_medium layout (NativeAdManager's layout mode 2).
 */
public final class NativeAdLayoutMediumBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root field is public; it is the same object getRoot returns.
   */
  @NonNull
  public final NativeAdView rootView;

  @NonNull
  public final ShapeableImageView adAppIcon;

  @NonNull
  public final MaterialTextView adHeadline;

  @NonNull
  public final MaterialTextView adBody;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final AppCompatButton adCallToAction;

  private NativeAdLayoutMediumBinding(@NonNull NativeAdView rootView, @NonNull ShapeableImageView adAppIcon,
      @NonNull MaterialTextView adHeadline, @NonNull MaterialTextView adBody,
      @NonNull MediaView adMedia, @NonNull AppCompatButton adCallToAction) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adHeadline = adHeadline;
    this.adBody = adBody;
    this.adMedia = adMedia;
    this.adCallToAction = adCallToAction;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's NativeAdView root, not the parent.
    View root = inflater.inflate(R.layout.native_ad_layout_medium, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutMediumBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so after a break it still identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      ShapeableImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      MaterialTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_body;
      MaterialTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      // adMedia is checked like the others, so a layout without a media view fails to bind at all
      // instead of yielding a binding without media.
      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      // The root must be a NativeAdView for this cast. The cast only runs after all five children
      // have been found.
      return new NativeAdLayoutMediumBinding((NativeAdView) rootView, adAppIcon, adHeadline, adBody,
          adMedia, adCallToAction);
    }
    // Example: if ad_body is missing, id is still R.id.ad_body here, so the message names that
    // view and not ad_media or ad_call_to_action, which were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
