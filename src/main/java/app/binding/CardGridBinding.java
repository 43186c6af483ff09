/*
 * Collects the views of one card layout, whose root is a MaterialCardView, into final fields so
 * callers can reach its rows, icons, inner layouts and texts directly. Instances come from
 * inflate, which takes a LayoutInflater plus an optional parent, or from bind on an already
 * inflated tree. bind finds eleven children by id in a fixed order and fills textView with the
 * root itself, so textView and rootView point at the same card.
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

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardGridBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final RelativeLayout cvvBtn;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RelativeLayout expandLayout;

  @NonNull
  public final ImageView cvvText;

  @NonNull
  public final ImageView textImg;

  @NonNull
  public final ImageView textText;

  /**
   * Holds the root card, not a child, because bind assigns the cast root to this field.
   */
  @NonNull
  public final MaterialCardView textView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final TextView heading;

  /**
   * Takes the views as given, without checking them or how they relate. bind passes the root
   * twice, once as rootView and once as textView.
   */
  public CardGridBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout bottomRow, @NonNull RelativeLayout cvvBtn,
      @NonNull ImageView leftIcon, @NonNull RelativeLayout expandLayout, @NonNull ImageView cvvText,
      @NonNull ImageView textImg, @NonNull ImageView textText,
      @NonNull MaterialCardView textView, @NonNull TextView footerText, @NonNull LinearLayout footerRow,
      @NonNull LinearLayout topRow, @NonNull TextView heading) {
    this.rootView = rootView;
    this.bottomRow = bottomRow;
    this.cvvBtn = cvvBtn;
    this.leftIcon = leftIcon;
    this.expandLayout = expandLayout;
    this.cvvText = cvvText;
    this.textImg = textImg;
    this.textText = textText;
    this.textView = textView;
    this.footerText = footerText;
    this.footerRow = footerRow;
    this.topRow = topRow;
    this.heading = heading;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflation uses attachToRoot false and attaches afterwards, so the returned tree starts at the
   * inflated card even when a parent is supplied. If attachToParent is true and parent is null,
   * the call fails at addView.
   */
  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558663, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a MaterialCardView. Otherwise the cast at the textView step throws
   * ClassCastException, after the first seven lookups have already succeeded.
   */
  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Leaving this block early skips construction and falls through to the error with id set to
    // the lookup that returned null. For example, if footerRow is absent, id is 2131362962 when
    // the block is left.
    missingId: {
      id = 2131362088;
      LinearLayout bottomRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = 2131362231;
      RelativeLayout cvvBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvvBtn == null) {
        break missingId;
      }

      id = 2131362232;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131362236;
      RelativeLayout expandLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = 2131362427;
      ImageView cvvText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cvvText == null) {
        break missingId;
      }

      id = 2131362439;
      ImageView textImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (textImg == null) {
        break missingId;
      }

      id = 2131362444;
      ImageView textText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (textText == null) {
        break missingId;
      }

      // Reuses the root without a lookup, so id is untouched and no missing-view error can come
      // from this line.
      MaterialCardView textView = (MaterialCardView) rootView;

      id = 2131362900;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362962;
      LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = 2131362984;
      LinearLayout topRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = 2131363186;
      TextView heading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      return new CardGridBinding((MaterialCardView) rootView, bottomRow, cvvBtn, leftIcon,
          expandLayout, cvvText, textImg, textText, textView, footerText, footerRow, topRow,
          heading);
    }
    // The id is converted to its resource name only on failure, so a successful bind never queries
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
