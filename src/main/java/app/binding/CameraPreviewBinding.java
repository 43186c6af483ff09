/*
 * Holds typed references to the views of one camera-preview layout so callers need not look each
 * one up. inflate builds the layout from a fixed resource ID and hands the root to bind. bind
 * finds six child views by ID, stops at the first one that is absent and throws, or else wraps the
 * root and the six views in an immutable instance. getRoot returns the same root that was passed
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.utils.CameraSourcePreview;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.utils.GraphicOverlay;

public final class CameraPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final LinearLayout layoutBar;

  /**
   * Parameters follow the lookup order in bind rather than the field order. previewImage and icon
   * are both ImageView, so swapping them at the call site would still compile but bind the wrong
   * views.
   */
  public CameraPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView previewImage,
      @NonNull ConstraintLayout container, @NonNull ImageView icon,
      @NonNull GraphicOverlay graphicOverlay, @NonNull LinearLayout layoutBar,
      @NonNull CameraSourcePreview cameraPreview) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.graphicOverlay = graphicOverlay;
    this.previewImage = previewImage;
    this.cameraPreview = cameraPreview;
    this.layoutBar = layoutBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the view is inflated detached and
    // attached by addView below when asked. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(2131558450, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found. For example, if the first three lookups succeed and the
    // fourth returns null, the message names the fourth view.
    missingId: {
      id = 2131361950;
      ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = 2131362071;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362258;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362290;
      GraphicOverlay graphicOverlay = (GraphicOverlay) ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = 2131362504;
      LinearLayout layoutBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = 2131362858;
      CameraSourcePreview cameraPreview = (CameraSourcePreview) ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new CameraPreviewBinding((ConstraintLayout) rootView, previewImage, container, icon,
          graphicOverlay, layoutBar, cameraPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
