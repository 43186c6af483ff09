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

import a1.a_2;
import a1.b_2;

/**
 * Binding for a layout rooted at a RelativeLayout. rootView and relativeLayout are the same
 * instance.
 */
public final class RelativeHeaderBinding implements a_2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final ImageView imageC;

  /** The root view itself. */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView titleText;

  public RelativeHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageA,
      @NonNull ImageView imageB, @NonNull ImageView imageC, @NonNull ConstraintLayout container,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.relativeLayout = relativeLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout b() {
    return rootView;
  }

  /**
   * This is the only inflate variant. parent must be non-null when attachToParent is true, because
   * addView is called on it directly.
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
    // Each id is stored before its lookup, so the exception names the first view that comes back
    // null.
    missingId: {
      id = 2131362326;
      ImageView imageA = (ImageView) b_2.a(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = 2131362333;
      ImageView imageB = (ImageView) b_2.a(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = 2131362334;
      ImageView imageC = (ImageView) b_2.a(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      id = 2131362462;
      ConstraintLayout container = (ConstraintLayout) b_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast sits between lookups. After container resolves, a root that is not a
      // RelativeLayout throws ClassCastException before titleText is checked.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = 2131363077;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RelativeHeaderBinding(relativeLayout, imageA, imageB, imageC, container,
          relativeLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
