/*
 * Gives typed access to the parts of a native advertisement layout: an image, a title, a headline,
 * a call-to-action button, advertiser text, a NativeAdView and the containers around them. A
 * caller gets an instance from inflate, which inflates the layout and delegates to bind, or from
 * bind on an existing tree. bind looks up eight children by id in the order listed and passes
 * them, with the RelativeLayout root, to the constructor. The holder keeps only these references
 * and puts no content into the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ad50Img;

  @NonNull
  public final MaterialTextView adTitle;

  @NonNull
  public final TextView headline;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final MaterialTextView advertiser;

  /**
   * This is a child found by id, not the root; the root is the RelativeLayout held in rootView.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final LinearLayout nativeAdViewLl;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Copies each reference into its final field without validation. bind supplies views that are
   * all non-null and all taken from one tree.
   */
  public NativeAdBinding2(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView ad50Img,
      @NonNull MaterialTextView adTitle, @NonNull TextView headline,
      @NonNull AppCompatButton callToAction, @NonNull MaterialTextView advertiser,
      @NonNull NativeAdView nativeAdView, @NonNull LinearLayout nativeAdViewLl,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.ad50Img = ad50Img;
    this.adTitle = adTitle;
    this.headline = headline;
    this.callToAction = callToAction;
    this.advertiser = advertiser;
    this.nativeAdView = nativeAdView;
    this.nativeAdViewLl = nativeAdViewLl;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the caller decides where the returned root
   * goes.
   */
  @NonNull
  public static NativeAdBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so inflate returns the RelativeLayout
    // root. addView runs only on request and then needs a non-null parent.
    View root = inflater.inflate(2131558653, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The adTitle lookup uses a lower id than ad50Img but runs after it. The lookup order only
   * decides which view is reported when several are missing.
   */
  @NonNull
  public static NativeAdBinding2 bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The first null lookup exits this block with id still set, so the message names that view and
    // no later lookup runs.
    missingId: {
      id = 2131361887;
      ShapeableImageView ad50Img = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ad50Img == null) {
        break missingId;
      }

      id = 2131361883;
      MaterialTextView adTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = 2131361888;
      TextView headline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = 2131361889;
      AppCompatButton callToAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = 2131361892;
      MaterialTextView advertiser = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      id = 2131362087;
      NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = 2131362493;
      LinearLayout nativeAdViewLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdViewLl == null) {
        break missingId;
      }

      id = 2131362911;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup. A root of another type
      // therefore gives ClassCastException even when all the children were found.
      return new NativeAdBinding2((RelativeLayout) rootView, ad50Img, adTitle, headline,
          callToAction, advertiser, nativeAdView, nativeAdViewLl, contentLayout);
    }
    // The resource name is resolved only on this failure path, and it can itself throw
    // Resources.NotFoundException if the id does not exist in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
