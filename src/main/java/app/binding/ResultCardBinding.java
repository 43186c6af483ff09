/*
 * Binds a result-card layout whose root is a ConstraintLayout, giving typed fields for the root
 * and fourteen descendants. These include two MaterialCardViews, a Guideline, a MaterialButton and
 * seven TextViews. bind casts the root first, then looks the children up in a fixed order and
 * throws NullPointerException naming the first missing ID. inflate creates the layout and forwards
 * to bind. The constructor only stores references, and rootView and layoutContent hold the same
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResultCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final MaterialCardView cardView;

  /** The root view itself. */
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * A Guideline is a zero-size layout helper, yet it is required here, so binding fails if the
   * layout omits it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton imageViewB;

  @NonNull
  public final MaterialCardView cardViewB;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textViewA;

  @NonNull
  public final TextView textViewB;

  @NonNull
  public final TextView textViewC;

  @NonNull
  public final TextView textViewD;

  @NonNull
  public final TextView textViewE;

  @NonNull
  public final TextView textViewF;

  @NonNull
  public final TextView textViewG;

  /**
   * Sixteen parameters in bind's lookup order, not field order. Seven of them are TextView, so a
   * swap among textViewA through textViewG compiles but binds the wrong text.
   */
  public ResultCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull ImageView actionButton,
      @NonNull MaterialButton imageViewB, @NonNull MaterialCardView cardView,
      @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull TextView textViewA,
      @NonNull MaterialCardView cardViewB, @NonNull TextView textViewB,
      @NonNull TextView textViewC, @NonNull TextView textViewD, @NonNull TextView textViewE,
      @NonNull TextView textViewF, @NonNull TextView textViewG, @NonNull View divider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.layoutContent = layoutContent;
    this.guideline = guideline;
    this.imageView = imageView;
    this.imageViewB = imageViewB;
    this.cardViewB = cardViewB;
    this.divider = divider;
    this.textViewA = textViewA;
    this.textViewB = textViewB;
    this.textViewC = textViewC;
    this.textViewD = textViewD;
    this.textViewE = textViewE;
    this.textViewF = textViewF;
    this.textViewG = textViewG;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view. Because there is no parent, the layout params
    // declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView after a false inflate keeps the return value as the card root.
    // When attachToParent is true, the nullable parent must in fact be non-null.
    View root = inflater.inflate(2131558452, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCardBinding bind(@NonNull View rootView) {
    // Unlike the child lookups, the root cast runs before any child is searched. A root that is
    // not a ConstraintLayout therefore throws ClassCastException even when every child exists.
    ConstraintLayout layoutContent = (ConstraintLayout) rootView;
    int id;
    // id records the ID being searched before each lookup so the error path after the block can
    // name it. For example, if the first five resolve and textViewA does not, the message names
    // textViewA's resource.
    missingId: {
      id = 2131361963;
      ImageView actionButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131361983;
      MaterialButton imageViewB = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (imageViewB == null) {
        break missingId;
      }

      id = 2131362130;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362295;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362351;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362375;
      TextView textViewA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewA == null) {
        break missingId;
      }

      id = 2131362396;
      MaterialCardView cardViewB = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewB == null) {
        break missingId;
      }

      id = 2131362859;
      TextView textViewB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewB == null) {
        break missingId;
      }

      id = 2131363187;
      TextView textViewC = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewC == null) {
        break missingId;
      }

      id = 2131363188;
      TextView textViewD = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewD == null) {
        break missingId;
      }

      id = 2131363189;
      TextView textViewE = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewE == null) {
        break missingId;
      }

      id = 2131363190;
      TextView textViewF = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewF == null) {
        break missingId;
      }

      id = 2131363217;
      TextView textViewG = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewG == null) {
        break missingId;
      }

      id = 2131363266;
      // divider is typed as plain View, so any view class under this ID is accepted without a
      // cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ResultCardBinding(layoutContent, layoutContent, actionButton, imageViewB,
          cardView, guideline, imageView, textViewA, cardViewB, textViewB, textViewC, textViewD,
          textViewE, textViewF, textViewG, divider);
    }
    // Reached only through a break. getResourceName gives the resource's full name for the message
    // and itself throws Resources.NotFoundException if the ID is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
