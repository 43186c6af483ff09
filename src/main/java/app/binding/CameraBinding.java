/*
 * Binds the camera layout under a ConstraintLayout root: a Lottie animation view, a percentage
 * text and a progress bar. bind looks the three views up in that order and returns a binding only
 * when all exist. Otherwise it throws with the resource name of the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/camera. */
public final class CameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final ProgressBar progressIndicator;

  private CameraBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull TextView tvPercentage, @NonNull ProgressBar progressIndicator) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.tvPercentage = tvPercentage;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // Keeps the id being searched for so the failure message can name it.
    int id;
    // A labelled block acting as an early exit. Example: if animationView is found but
    // tvPercentage is not, the break leaves id at tvPercentage and progressIndicator is never
    // looked up. The code below then reports tvPercentage.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // All three views are non-null here. The cast requires the root to be a ConstraintLayout.
      return new CameraBinding((ConstraintLayout) rootView, animationView, tvPercentage, progressIndicator);
    }
    // Reached only through a break. Converts the integer id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
