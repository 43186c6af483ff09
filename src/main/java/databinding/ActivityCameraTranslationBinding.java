/*
 * Binds the camera translation hub layout. The static inflate methods build the view tree and hand
 * it to bind, which finds the five child views by id and fails fast with the resource name of the
 * first one missing. The instance then only holds these references and the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/activity_camera_translation: the camera translation hub, CameraTranslationActivity. */
public final class ActivityCameraTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView camTranslateButton;

  @NonNull
  public final TextView ocrCameraButton;

  @NonNull
  public final TextView ocrGalleryButton;

  @NonNull
  public final LinearLayout adFrame;

  private ActivityCameraTranslationBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView camTranslateButton, @NonNull TextView ocrCameraButton, @NonNull TextView ocrGalleryButton, @NonNull LinearLayout adFrame) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.camTranslateButton = camTranslateButton;
    this.ocrCameraButton = ocrCameraButton;
    this.ocrGalleryButton = ocrGalleryButton;
    this.adFrame = adFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root's layout params from XML are
    // not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand rather than passed to the inflater, which with true would
    // return parent instead of the layout's root; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_camera_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraTranslationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.camTranslateButton;
      TextView camTranslateButton = ViewBindings.findChildViewById(rootView, id);
      if (camTranslateButton == null) {
        break missingId;
      }

      id = R.id.ocrCameraButton;
      TextView ocrCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (ocrCameraButton == null) {
        break missingId;
      }

      id = R.id.ocrGalleryButton;
      TextView ocrGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (ocrGalleryButton == null) {
        break missingId;
      }

      id = R.id.adFrame;
      LinearLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityCameraTranslationBinding((LinearLayout) rootView, backButton, camTranslateButton, ocrCameraButton, ocrGalleryButton, adFrame);
    }
    // Example: with ocrCameraButton absent, the block breaks at that check and the message reads
    // "Missing required view with ID:" followed by the package:id/ocrCameraButton name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
