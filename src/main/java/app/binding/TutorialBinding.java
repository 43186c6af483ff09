/*
 * Binds the tutorial layout: a ViewPager2, skip and next TextViews, a TabLayout and an ad
 * container under a LinearLayout root. Its bind does its own lookups instead of calling
 * RequiredViews. Each view is searched in turn, and the first missing one aborts construction with
 * the same message format RequiredViews uses. inflate always ends in bind.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/tutorial. */
public final class TutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout adFrame;

  private TutorialBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager, @NonNull TextView btnSkip, @NonNull TabLayout tabLayout, @NonNull TextView btnNext, @NonNull LinearLayout adFrame) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.btnSkip = btnSkip;
    this.tabLayout = tabLayout;
    this.btnNext = btnNext;
    this.adFrame = adFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    // id always holds the id searched most recently, so after a break out of missingId it is
    // exactly the one that was not found.
    int id;
    // In this labelled block, break missingId jumps past the return to the throw below. The block
    // never completes normally because it ends in a return.
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.adFrame;
      LinearLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five children were found, so a missing child is
      // reported even when the root has the wrong type.
      return new TutorialBinding((LinearLayout) rootView, viewPager, btnSkip, tabLayout, btnNext, adFrame);
    }
    // The local String may share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
