/*
 * Binds the app_language layout under a LinearLayout root: a back icon, a done text, a search
 * field, a language list and an ad container. bind resolves the views in a fixed order and creates
 * the binding only when all five are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/app_language. */
public final class AppLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final LinearLayout adFrame;

  private AppLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView btnDone, @NonNull EditText etSearch, @NonNull RecyclerView rvLanguages, @NonNull LinearLayout adFrame) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.btnDone = btnDone;
    this.etSearch = etSearch;
    this.rvLanguages = rvLanguages;
    this.adFrame = adFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the attach step below stays explicit. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.app_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLanguageBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, which is what the error path reports.
    int id;
    // Any null result breaks out of this block and skips the remaining lookups. Example: if
    // ivBack, btnDone and etSearch are found but rvLanguages is not, id stays at rvLanguages and
    // adFrame is never searched. The exception then names rvLanguages.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvLanguages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.adFrame;
      LinearLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      // Reached only with all five views non-null. The cast requires the root to be a
      // LinearLayout.
      return new AppLanguageBinding((LinearLayout) rootView, ivBack, btnDone, etSearch, rvLanguages, adFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
