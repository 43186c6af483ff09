/*
 * Binds a screen layout's root and nineteen of its descendants to named fields so callers work
 * with typed views. inflate builds the layout and passes the root to bind, which looks the views
 * up one at a time in a fixed order. bind throws NullPointerException naming the first ID it
 * cannot find. When every lookup succeeds, bind calls the constructor, which just stores each
 * reference. getRoot and the contentLayout field return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lang1;

  @NonNull
  public final LinearLayout lang2;

  @NonNull
  public final LinearLayout llRecordNotFound;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Typed as plain View, so bind accepts any view class under this ID without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout adFrame;

  /** The root view itself. */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView iconC;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final ImageView iconE;

  @NonNull
  public final ImageView iconF;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RecyclerView rvPhrasesDetails;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow bind's lookup order, not the field order. Many share a type (six ImageViews,
   * five TextViews, four LinearLayouts), so a swapped argument compiles and silently binds the
   * wrong view. bind passes the same object as both rootView and contentLayout.
   */
  public MainContentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adFrame,
      @NonNull View divider, @NonNull ConstraintLayout bottomLayout, @NonNull ImageView imageA,
      @NonNull ImageView ivBack, @NonNull ImageView iconC, @NonNull TextView labelText,
      @NonNull ImageView ivSwap, @NonNull ImageView iconE, @NonNull ImageView iconF,
      @NonNull LinearLayout lang1, @NonNull LinearLayout lang2,
      @NonNull LinearLayout llRecordNotFound, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView rvPhrasesDetails, @NonNull ConstraintLayout footer,
      @NonNull TextView textA, @NonNull TextView textB, @NonNull TextView textC,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.lang1 = lang1;
    this.lang2 = lang2;
    this.llRecordNotFound = llRecordNotFound;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.adFrame = adFrame;
    this.contentLayout = contentLayout;
    this.imageA = imageA;
    this.ivBack = ivBack;
    this.iconC = iconC;
    this.ivSwap = ivSwap;
    this.iconE = iconE;
    this.iconF = iconF;
    this.footer = footer;
    this.labelText = labelText;
    this.rvPhrasesDetails = rvPhrasesDetails;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent, so it is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the returned view as the inflated layout
    // root rather than the parent, which bind needs for its root cast. With attachToParent true,
    // parent must be non-null or addView cannot be called.
    View root = inflater.inflate(2131558451, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the absent view.
    // For example, if adFrame and divider resolve but bottomLayout does not, the exception reports
    // bottomLayout's resource name.
    missingId: {
      id = 2131361884;
      // ViewBindings.findChildViewById searches below the root, not the root itself. Each cast
      // throws ClassCastException if the found view has a different type.
      LinearLayout adFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = 2131361967;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362138;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362201;
      ImageView imageA = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = 2131362202;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131362268;
      ImageView iconC = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconC == null) {
        break missingId;
      }

      id = 2131362270;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362389;
      ImageView ivSwap = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSwap == null) {
        break missingId;
      }

      id = 2131362394;
      ImageView iconE = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconE == null) {
        break missingId;
      }

      id = 2131362446;
      ImageView iconF = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconF == null) {
        break missingId;
      }

      id = 2131362457;
      LinearLayout lang1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lang1 == null) {
        break missingId;
      }

      id = 2131362459;
      LinearLayout lang2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lang2 == null) {
        break missingId;
      }

      id = 2131362496;
      LinearLayout llRecordNotFound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecordNotFound == null) {
        break missingId;
      }

      // The root is cast between lookups. If adFrame through llRecordNotFound all resolve but the
      // root is not a ConstraintLayout, ClassCastException is thrown before rvPhrasesDetails is
      // checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131362925;
      RecyclerView rvPhrasesDetails = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPhrasesDetails == null) {
        break missingId;
      }

      id = 2131362958;
      ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131363052;
      TextView textA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = 2131363095;
      TextView textB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = 2131363097;
      TextView textC = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = 2131363213;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // contentLayout fills both the rootView slot and the contentLayout slot, so the two fields
      // always reference one view.
      return new MainContentBinding(contentLayout, adFrame, divider, bottomLayout, imageA, ivBack,
          iconC, labelText, ivSwap, iconE, iconF, lang1, lang2, llRecordNotFound,
          contentLayout, rvPhrasesDetails, footer, textA, textB, textC, titleText);
    }
    // Resources.getResourceName turns the failed ID into its package:type/entry name for the
    // message. It throws Resources.NotFoundException instead if the ID is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
