/*
 * Binds the eight required views of the activity_camera layout into final fields: the camera
 * preview plus its capture, gallery, OCR, flip, flash and rotate controls. Both inflate methods
 * create the layout and pass it to bind. bind looks each view up in a fixed order and builds the
 * binding only when all eight are present. Otherwise it throws, naming the first id it could not
 * find.
 */
package app.binding;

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
import com.otaliastudios.cameraview.CameraView;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/activity_camera: the camera screen of CamTranslatorActivity. */
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView captureButton;

  @NonNull
  public final TextView galleryButton;

  @NonNull
  public final TextView ocrButton;

  @NonNull
  public final TextView flipButton;

  @NonNull
  public final LinearLayout flashButton;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final TextView rotateButton;

  private ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull CameraView cameraView, @NonNull TextView captureButton, @NonNull TextView galleryButton, @NonNull TextView ocrButton, @NonNull TextView flipButton, @NonNull LinearLayout flashButton, @NonNull ImageView flashIcon, @NonNull TextView rotateButton) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.captureButton = captureButton;
    this.galleryButton = galleryButton;
    this.ocrButton = ocrButton;
    this.flipButton = flipButton;
    this.flashButton = flashButton;
    this.flashIcon = flashIcon;
    this.rotateButton = rotateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the caller's attachToParent choice is applied explicitly
    // by addView. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // id always holds the id most recently searched for. When a lookup fails and control breaks
    // out of the labelled block, it names exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the remaining lookups and the
    // constructor. Example: if cameraView and captureButton are found but galleryButton is not,
    // the checks stop there with id holding the galleryButton id. The exception message then ends
    // with that id's resource name.
    missingId: {
      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.captureButton;
      TextView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      TextView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.ocrButton;
      TextView ocrButton = ViewBindings.findChildViewById(rootView, id);
      if (ocrButton == null) {
        break missingId;
      }

      id = R.id.flipButton;
      TextView flipButton = ViewBindings.findChildViewById(rootView, id);
      if (flipButton == null) {
        break missingId;
      }

      id = R.id.flashButton;
      LinearLayout flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.flashIcon;
      ImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashIcon == null) {
        break missingId;
      }

      id = R.id.rotateButton;
      TextView rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views. The root cast requires the
      // inflated root to be a LinearLayout.
      return new ActivityCameraBinding((LinearLayout) rootView, cameraView, captureButton, galleryButton, ocrButton, flipButton, flashButton, flashIcon, rotateButton);
    }
    // Resolves the integer id to its full resource name so the exception text is readable. This
    // line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
