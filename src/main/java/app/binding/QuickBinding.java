/*
 * Binds the full-screen text view: an ad frame, a back icon, a language label, the text itself,
 * and save, copy and speak icons. bind looks up the seven children in order inside a labeled block
 * and leaves it at the first one that is missing. Otherwise it returns a binding with every field
 * set. inflate always ends in that same bind, so a layout lacking any of these ids cannot be
 * inflated through this class.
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
import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/quick: the full-screen text of FullViewActivity. */
public final class QuickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the camelCase id adFrame, unlike the snake_case ad_frame looked up by ExitDialogBinding.
   */
  @NonNull
  public final LinearLayout adFrame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivSpeak;

  private QuickBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adFrame, @NonNull ImageView ivBack, @NonNull TextView tvLanguage, @NonNull TextView tvText, @NonNull ImageView ivSave, @NonNull ImageView ivCopy, @NonNull ImageView ivSpeak) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.ivBack = ivBack;
    this.tvLanguage = tvLanguage;
    this.tvText = tvText;
    this.ivSave = ivSave;
    this.ivCopy = ivCopy;
    this.ivSpeak = ivSpeak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path below knows which view was missing.
    int id;
    missingId: {
      id = R.id.adFrame;
      LinearLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivSpeak;
      ImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeak == null) {
        break missingId;
      }

      // Four ImageView parameters appear in the constructor. ivBack, ivSave, ivCopy and ivSpeak
      // must stay in this order, or the fields point at the wrong icons without any compile error.
      return new QuickBinding((LinearLayout) rootView, adFrame, ivBack, tvLanguage, tvText, ivSave, ivCopy, ivSpeak);
    }
    // Example: with ivSave absent, the checks pass through tvText and stop at ivSave, so id is
    // R.id.ivSave and the message names ivSave, even though ivCopy and ivSpeak were never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
