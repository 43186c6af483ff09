/*
 * Binds the sheet that leads to app settings after a camera refusal. inflate builds the tree, and
 * bind finds settingsButton then cancelButton under the root and throws naming the first one
 * missing. The instance keeps both buttons with the LinearLayout root.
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

/** ViewBinding of layout/permission_sheet: the sheet that leads to the app settings when the camera was refused. */
public final class PermissionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingsButton;

  @NonNull
  public final TextView cancelButton;

  private PermissionSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView settingsButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.settingsButton = settingsButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's XML layout params are not applied against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the sheet's root, not parent; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so if settingsButton is absent the exception names
      // settingsButton even when cancelButton is absent too.
      id = R.id.settingsButton;
      TextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast fails unless the layout's root is a LinearLayout.
      return new PermissionSheetBinding((LinearLayout) rootView, settingsButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
