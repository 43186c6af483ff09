/*
 * Binds the message dialog's text container, title and message views. Unlike the bindings that go
 * through RequiredViews, bind here checks each child itself inside a labeled block. On the first
 * missing child it turns that child's id into a resource name for the exception message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/message_dialog. */
public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTextContent;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvMessageText;

  private MessageDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clTextContent, @NonNull TextView titleText, @NonNull TextView tvMessageText) {
    this.rootView = rootView;
    this.clTextContent = clTextContent;
    this.titleText = titleText;
    this.tvMessageText = tvMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any break leaves the block and skips the constructor call. The block can only finish by
    // returning a binding with all three children present.
    missingId: {
      id = R.id.clTextContent;
      LinearLayout clTextContent = ViewBindings.findChildViewById(rootView, id);
      if (clTextContent == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvMessageText;
      TextView tvMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      return new MessageDialogBinding((LinearLayout) rootView, clTextContent, titleText, tvMessageText);
    }
    // Example: if titleText is missing, id still equals R.id.titleText here, so the message names
    // titleText and not tvMessageText, which was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
