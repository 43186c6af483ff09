/*
 * Wraps one card-shaped item layout, rooted in a MaterialCardView, in a holder whose final fields
 * point at its inner cards, image and text views. inflate creates the tree from a layout resource
 * and passes it to bind, and bind can also be used on its own with a tree inflated elsewhere. bind
 * fetches eight children by id, stops at the first absent one, and builds the holder only after
 * all of them are found, so a returned object has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView binsLayoutLeft;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final MaterialCardView cardLayoutLeft;

  @NonNull
  public final TextView cardLeftTitle;

  @NonNull
  public final TextView cardLeftValue;

  @NonNull
  public final MaterialCardView deleteLayoutLeft;

  @NonNull
  public final TextView monoNumTv;

  @NonNull
  public final TextView tv11;

  /**
   * Assigns each argument to its field one to one and checks nothing. bind takes all of these
   * views from the same rootView.
   */
  public CardItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView binsLayoutLeft, @NonNull AppCompatImageView cardImage,
      @NonNull MaterialCardView cardLayoutLeft, @NonNull TextView cardLeftTitle,
      @NonNull TextView cardLeftValue, @NonNull MaterialCardView deleteLayoutLeft,
      @NonNull TextView monoNumTv, @NonNull TextView tv11) {
    this.rootView = rootView;
    this.binsLayoutLeft = binsLayoutLeft;
    this.cardImage = cardImage;
    this.cardLayoutLeft = cardLayoutLeft;
    this.cardLeftTitle = cardLeftTitle;
    this.cardLeftValue = cardLeftValue;
    this.deleteLayoutLeft = deleteLayoutLeft;
    this.monoNumTv = monoNumTv;
    this.tv11 = tv11;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attachment, which leaves the
   * root detached and without parent layout params.
   */
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the item root itself. When attaching
    // is requested, it is done with addView right after.
    View root = inflater.inflate(2131558662, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a MaterialCardView, because it is cast to that type in the final constructor
   * call. That cast runs only after all eight lookups succeed, so a missing child is reported
   * before a wrong root type.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null from any lookup jumps past the return to the error below, with id holding the value
    // that failed.
    missingId: {
      id = 2131362124;
      MaterialCardView binsLayoutLeft = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (binsLayoutLeft == null) {
        break missingId;
      }

      id = 2131362390;
      AppCompatImageView cardImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = 2131363141;
      MaterialCardView cardLayoutLeft = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutLeft == null) {
        break missingId;
      }

      id = 2131363172;
      TextView cardLeftTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardLeftTitle == null) {
        break missingId;
      }

      id = 2131363178;
      TextView cardLeftValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardLeftValue == null) {
        break missingId;
      }

      id = 2131363202;
      MaterialCardView deleteLayoutLeft = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (deleteLayoutLeft == null) {
        break missingId;
      }

      id = 2131363213;
      TextView monoNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monoNumTv == null) {
        break missingId;
      }

      id = 2131363227;
      TextView tv11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      return new CardItemBinding((MaterialCardView) rootView, binsLayoutLeft, cardImage,
          cardLayoutLeft, cardLeftTitle, cardLeftValue, deleteLayoutLeft, monoNumTv, tv11);
    }
    // Builds the message from the resource name of the failing id rather than the raw integer, so
    // the failing entry can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
