/*
 * Gives typed access to the fragment_host layout: a LinearLayout with id center_layout and a
 * fragment container, both under a ConstraintLayout root. inflate creates the layout and passes
 * the root to bind. bind throws naming the first missing id, so a binding is only built once both
 * children are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

public final class FragmentHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is the FragmentContainerView with id fragmentContainer, where fragments of this screen
   * are placed.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * This is the root view itself, the same object as rootLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout linearLayout;

  public FragmentHostBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout linearLayout, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ConstraintLayout containerLayout) {
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.containerLayout = containerLayout;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attachment, so the caller adds getRoot to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; breaking out of the block reports it as missing.
    int id;
    // center_layout is checked before fragmentContainer, so when both are missing the message
    // names center_layout.
    missingId: {
      id = R.id.center_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the top view is not a ConstraintLayout, before the
      // constructor is reached.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new FragmentHostBinding((ConstraintLayout) rootView, linearLayout, fragmentContainer,
          containerLayout);
    }
    // This is reached only after a break. For example, with no fragmentContainer view, the message
    // ends in id/fragmentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
