package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import a1.a_2;
import a1.b_2;

/**
 * Binds the details screen's sixteen views. One of them, detailsContainer12, is the root itself
 * rather than a looked-up child.
 */
public final class ScrollDetailsBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailsView;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final ConstraintLayout detailsViewContainer;

  @NonNull
  public final MaterialCardView detailsContainer1;

  @NonNull
  public final MaterialCardView detailsContainer10;

  @NonNull
  public final MaterialCardView detailsContainer11;

  @NonNull
  public final ConstraintLayout detailsContainer12;

  @NonNull
  public final ScrollView detailsContainerDetailsLayout;

  @NonNull
  public final TextView detailsValue1;

  @NonNull
  public final TextView detailsValue10;

  @NonNull
  public final TextView detailsValue11;

  @NonNull
  public final TextView detailsValue12;

  @NonNull
  public final ConstraintLayout detailsViewFooter;

  @NonNull
  public final TextView detailsViewFooterTitleTv;

  @NonNull
  public final ImageView footerCloseButton;

  public ScrollDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailsView, @NonNull TextView detailsTitle,
      @NonNull ConstraintLayout detailsViewContainer, @NonNull MaterialCardView detailsContainer1,
      @NonNull MaterialCardView detailsContainer10, @NonNull MaterialCardView detailsContainer11,
      @NonNull ConstraintLayout detailsContainer12,
      @NonNull ScrollView detailsContainerDetailsLayout, @NonNull TextView detailsValue1,
      @NonNull TextView detailsValue10, @NonNull TextView detailsValue11,
      @NonNull TextView detailsValue12, @NonNull ConstraintLayout detailsViewFooter,
      @NonNull TextView detailsViewFooterTitleTv, @NonNull ImageView footerCloseButton) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.detailsTitle = detailsTitle;
    this.detailsViewContainer = detailsViewContainer;
    this.detailsContainer1 = detailsContainer1;
    this.detailsContainer10 = detailsContainer10;
    this.detailsContainer11 = detailsContainer11;
    this.detailsContainer12 = detailsContainer12;
    this.detailsContainerDetailsLayout = detailsContainerDetailsLayout;
    this.detailsValue1 = detailsValue1;
    this.detailsValue10 = detailsValue10;
    this.detailsValue11 = detailsValue11;
    this.detailsValue12 = detailsValue12;
    this.detailsViewFooter = detailsViewFooter;
    this.detailsViewFooterTitleTv = detailsViewFooterTitleTv;
    this.footerCloseButton = footerCloseButton;
  }

  /**
   * Returns the root ConstraintLayout, which is the same object stored in detailsContainer12.
   */
  @Override
  @NonNull
  public ConstraintLayout b() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated layout root instead of the parent, so bind sees the
    // layout's own root even when attaching is requested.
    View root = inflater.inflate(2131558441, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always carries the last id tried, so after a break the message names that view. Lookup
    // order decides which of several missing views is reported.
    missingId: {
      id = 2131361884;
      LinearLayout detailsView = (LinearLayout) b_2.a(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = 2131361996;
      TextView detailsTitle = (TextView) b_2.a(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = 2131362047;
      ConstraintLayout detailsViewContainer = (ConstraintLayout) b_2.a(rootView, id);
      if (detailsViewContainer == null) {
        break missingId;
      }

      id = 2131362123;
      MaterialCardView detailsContainer1 = (MaterialCardView) b_2.a(rootView, id);
      if (detailsContainer1 == null) {
        break missingId;
      }

      id = 2131362141;
      MaterialCardView detailsContainer10 = (MaterialCardView) b_2.a(rootView, id);
      if (detailsContainer10 == null) {
        break missingId;
      }

      id = 2131362425;
      MaterialCardView detailsContainer11 = (MaterialCardView) b_2.a(rootView, id);
      if (detailsContainer11 == null) {
        break missingId;
      }

      // There is no lookup here because the root is reused. id keeps its previous value, so this
      // entry can never be the one reported missing. The cast still requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      ConstraintLayout detailsContainer12 = (ConstraintLayout) rootView;

      id = 2131362938;
      ScrollView detailsContainerDetailsLayout = (ScrollView) b_2.a(rootView, id);
      if (detailsContainerDetailsLayout == null) {
        break missingId;
      }

      id = 2131363064;
      TextView detailsValue1 = (TextView) b_2.a(rootView, id);
      if (detailsValue1 == null) {
        break missingId;
      }

      id = 2131363067;
      TextView detailsValue10 = (TextView) b_2.a(rootView, id);
      if (detailsValue10 == null) {
        break missingId;
      }

      id = 2131363068;
      TextView detailsValue11 = (TextView) b_2.a(rootView, id);
      if (detailsValue11 == null) {
        break missingId;
      }

      id = 2131363069;
      TextView detailsValue12 = (TextView) b_2.a(rootView, id);
      if (detailsValue12 == null) {
        break missingId;
      }

      id = 2131363099;
      ConstraintLayout detailsViewFooter = (ConstraintLayout) b_2.a(rootView, id);
      if (detailsViewFooter == null) {
        break missingId;
      }

      id = 2131363165;
      TextView detailsViewFooterTitleTv = (TextView) b_2.a(rootView, id);
      if (detailsViewFooterTitleTv == null) {
        break missingId;
      }

      id = 2131363259;
      ImageView footerCloseButton = (ImageView) b_2.a(rootView, id);
      if (footerCloseButton == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups succeeded. rootView and detailsContainer12
      // are the same instance.
      return new ScrollDetailsBinding((ConstraintLayout) rootView, detailsView, detailsTitle,
          detailsViewContainer, detailsContainer1, detailsContainer10, detailsContainer11,
          detailsContainer12, detailsContainerDetailsLayout, detailsValue1, detailsValue10,
          detailsValue11, detailsValue12, detailsViewFooter, detailsViewFooterTitleTv,
          footerCloseButton);
    }
    // This runs only after a break. For example, if the footerCloseButton lookup fails, the
    // message carries the resource name of the id assigned just before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
