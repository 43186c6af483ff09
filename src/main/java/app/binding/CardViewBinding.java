/*
 * Binds a card layout whose root is a CardView to three views inside it: an avatar
 * ShapeableImageView, a title TextView and a divider View. inflate builds the tree and hands its
 * root to bind, which finds each child by id in a fixed order and throws a NullPointerException
 * naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  public CardViewBinding(@NonNull CardView rootCard, @NonNull ShapeableImageView avatarImage,
      @NonNull TextView titleText, @NonNull View dividerView) {
    this.rootCard = rootCard;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, so bind gets the card itself;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131558677, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so that a missing view is reported by its resource name.
    int id;
    missingId: {
      id = 2131362357;
      ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363185;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363272;
      // No cast is applied, so the divider may be a view of any class.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // rootView must be a CardView; otherwise this cast throws ClassCastException once all three
      // lookups have succeeded.
      return new CardViewBinding((CardView) rootView, avatarImage, titleText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
