/*
 * Binds a header-row layout rooted in a RelativeLayout. bind finds five descendants by ID in a
 * fixed order, casts the root, and builds an instance holding them, or throws NullPointerException
 * naming the first ID not found. inflate creates the layout from a fixed resource and passes it to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout langLayout;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView newCheckIcon;

  /** The root view itself. */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView titleText;

  /**
   * checkIcon, flagImage and newCheckIcon are all ImageView and are matched by position only, so
   * the argument order in bind must follow this signature.
   */
  public RelativeHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkIcon,
      @NonNull ImageView flagImage, @NonNull ImageView newCheckIcon, @NonNull ConstraintLayout langLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.langLayout = langLayout;
    this.checkIcon = checkIcon;
    this.flagImage = flagImage;
    this.newCheckIcon = newCheckIcon;
    this.relativeLayout = relativeLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate is offered; a caller wanting a detached view passes null and
   * false. With attachToParent true, parent must be non-null.
   */
  @NonNull
  public static RelativeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558683, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the ID that failed.
    // For example, a missing newCheckIcon stops the block before langLayout is searched, and the
    // message names newCheckIcon.
    missingId: {
      id = 2131362326;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = 2131362333;
      ImageView flagImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = 2131362334;
      ImageView newCheckIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newCheckIcon == null) {
        break missingId;
      }

      id = 2131362462;
      ConstraintLayout langLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (langLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups. After langLayout resolves, a root that is not a
      // RelativeLayout throws ClassCastException before titleText is checked.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = 2131363077;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // relativeLayout is passed for both rootView and the relativeLayout field, so getRoot and
      // that field give the same view.
      return new RelativeHeaderBinding(relativeLayout, checkIcon, flagImage, newCheckIcon, langLayout,
          relativeLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
