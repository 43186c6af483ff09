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

import a1.a_2;
import a1.b_2;

/**
 * Holds the twenty views of the main content layout. contentLayout and rootView are the same
 * instance.
 */
public final class MainContentBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionsLayoutA;

  @NonNull
  public final LinearLayout actionsLayoutB;

  @NonNull
  public final LinearLayout actionsLayoutC;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout header;

  /** The root view itself. */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconA;

  @NonNull
  public final ImageView iconB;

  @NonNull
  public final ImageView iconC;

  @NonNull
  public final ImageView iconD;

  @NonNull
  public final ImageView iconE;

  @NonNull
  public final ImageView iconF;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textA;

  @NonNull
  public final ImageView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order. A caller passing views positionally must
   * follow this list, not the field declarations.
   */
  public MainContentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout header,
      @NonNull View divider, @NonNull ConstraintLayout bottomLayout, @NonNull ImageView iconA,
      @NonNull ImageView iconB, @NonNull ImageView iconC, @NonNull TextView labelText,
      @NonNull ImageView iconD, @NonNull ImageView iconE, @NonNull ImageView iconF,
      @NonNull LinearLayout actionsLayoutA, @NonNull LinearLayout actionsLayoutB,
      @NonNull LinearLayout actionsLayoutC, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout footer,
      @NonNull TextView textA, @NonNull ImageView textB, @NonNull TextView textC,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionsLayoutA = actionsLayoutA;
    this.actionsLayoutB = actionsLayoutB;
    this.actionsLayoutC = actionsLayoutC;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.header = header;
    this.contentLayout = contentLayout;
    this.iconA = iconA;
    this.iconB = iconB;
    this.iconC = iconC;
    this.iconD = iconD;
    this.iconE = iconE;
    this.iconF = iconF;
    this.footer = footer;
    this.labelText = labelText;
    this.recyclerView = recyclerView;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout b() {
    return rootView;
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for its layout params but not attached. The explicit addView below then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558451, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainContentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the exception reports only the first absent view in
    // this order, not every absent one.
    missingId: {
      id = 2131361884;
      LinearLayout header = (LinearLayout) b_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131361967;
      // Kept as a plain View, so any view type with this id satisfies the lookup.
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362138;
      ConstraintLayout bottomLayout = (ConstraintLayout) b_2.a(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362201;
      ImageView iconA = (ImageView) b_2.a(rootView, id);
      if (iconA == null) {
        break missingId;
      }

      id = 2131362202;
      ImageView iconB = (ImageView) b_2.a(rootView, id);
      if (iconB == null) {
        break missingId;
      }

      id = 2131362268;
      ImageView iconC = (ImageView) b_2.a(rootView, id);
      if (iconC == null) {
        break missingId;
      }

      id = 2131362270;
      TextView labelText = (TextView) b_2.a(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362389;
      ImageView iconD = (ImageView) b_2.a(rootView, id);
      if (iconD == null) {
        break missingId;
      }

      id = 2131362394;
      ImageView iconE = (ImageView) b_2.a(rootView, id);
      if (iconE == null) {
        break missingId;
      }

      id = 2131362446;
      ImageView iconF = (ImageView) b_2.a(rootView, id);
      if (iconF == null) {
        break missingId;
      }

      id = 2131362457;
      LinearLayout actionsLayoutA = (LinearLayout) b_2.a(rootView, id);
      if (actionsLayoutA == null) {
        break missingId;
      }

      id = 2131362459;
      LinearLayout actionsLayoutB = (LinearLayout) b_2.a(rootView, id);
      if (actionsLayoutB == null) {
        break missingId;
      }

      id = 2131362496;
      LinearLayout actionsLayoutC = (LinearLayout) b_2.a(rootView, id);
      if (actionsLayoutC == null) {
        break missingId;
      }

      // The root is cast between lookups. If header through actionsLayoutC all resolve but the
      // root is not a ConstraintLayout, ClassCastException is thrown before recyclerView is
      // checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131362925;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362958;
      ConstraintLayout footer = (ConstraintLayout) b_2.a(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131363052;
      TextView textA = (TextView) b_2.a(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = 2131363095;
      ImageView textB = (ImageView) b_2.a(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = 2131363097;
      TextView textC = (TextView) b_2.a(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = 2131363213;
      TextView titleText = (TextView) b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // contentLayout fills both the root and the contentLayout parameters.
      return new MainContentBinding(contentLayout, header, divider, bottomLayout, iconA, iconB,
          iconC, labelText, iconD, iconE, iconF, actionsLayoutA, actionsLayoutB, actionsLayoutC,
          contentLayout, recyclerView, footer, textA, textB, textC, titleText);
    }
    // An id that is not present in the resources makes getResourceName throw
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
