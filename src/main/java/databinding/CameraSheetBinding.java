/*
 * Binds the camera request sheet. inflate builds the tree, and bind looks up the grant and cancel
 * buttons in that order and throws naming the first missing id. The instance holds both buttons
 * with the LinearLayout root.
 */
package databinding;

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

/** ViewBinding of layout/camera_sheet: the sheet that asks for the camera. */
public final class CameraSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView grantButton;

  @NonNull
  public final TextView cancelButton;

  private CameraSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView grantButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.grantButton = grantButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the sheet's own root; when attachToParent
    // is true, the sheet is added to parent by hand.
    View root = inflater.inflate(R.layout.camera_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so the message after a break names the missing view;
      // with both absent, grantButton is reported.
      id = R.id.grantButton;
      TextView grantButton = ViewBindings.findChildViewById(rootView, id);
      if (grantButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new CameraSheetBinding((LinearLayout) rootView, grantButton, cancelButton);
    }
    // getResourceName gives the full package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
