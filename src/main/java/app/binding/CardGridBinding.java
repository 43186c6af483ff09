package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import a1.a_2;
import a1.b_2;

/**
 * Binds the card grid layout: a MaterialCardView root plus twelve views, one of which, textView,
 * is the root itself.
 */
public final class CardGridBinding implements a_2 {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout cardsButtonAppearance;

  @NonNull
  public final RelativeLayout cvvBtn;

  @NonNull
  public final ImageView cvvImg;

  @NonNull
  public final RelativeLayout cvvLayout;

  @NonNull
  public final ImageView cvvText;

  @NonNull
  public final ImageView textImg;

  @NonNull
  public final ImageView textText;

  @NonNull
  public final MaterialCardView textView;

  @NonNull
  public final TextView tv19;

  @NonNull
  public final LinearLayout webViewBtn;

  @NonNull
  public final LinearLayout webViewBtnLl;

  @NonNull
  public final TextView webViewBtnTv;

  public CardGridBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout cardsButtonAppearance, @NonNull RelativeLayout cvvBtn,
      @NonNull ImageView cvvImg, @NonNull RelativeLayout cvvLayout, @NonNull ImageView cvvText,
      @NonNull ImageView textImg, @NonNull ImageView textText,
      @NonNull MaterialCardView textView, @NonNull TextView tv19, @NonNull LinearLayout webViewBtn,
      @NonNull LinearLayout webViewBtnLl, @NonNull TextView webViewBtnTv) {
    this.rootView = rootView;
    this.cardsButtonAppearance = cardsButtonAppearance;
    this.cvvBtn = cvvBtn;
    this.cvvImg = cvvImg;
    this.cvvLayout = cvvLayout;
    this.cvvText = cvvText;
    this.textImg = textImg;
    this.textText = textText;
    this.textView = textView;
    this.tv19 = tv19;
    this.webViewBtn = webViewBtn;
    this.webViewBtnLl = webViewBtnLl;
    this.webViewBtnTv = webViewBtnTv;
  }

  /**
   * Returns the root card, which is the same object as textView.
   */
  @Override
  @NonNull
  public MaterialCardView b() {
    return rootView;
  }

  /**
   * This class has only this three-argument inflate. parent may be null only when attachToParent
   * is false.
   */
  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes the inflater return the layout's own root rather than parent, so bind can cast
    // it to MaterialCardView.
    View root = inflater.inflate(2131558663, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id keeps the last id tried, so a break reports the first child missing in this order.
    missingId: {
      id = 2131362088;
      LinearLayout cardsButtonAppearance = (LinearLayout) b_2.a(rootView, id);
      if (cardsButtonAppearance == null) {
        break missingId;
      }

      id = 2131362231;
      RelativeLayout cvvBtn = (RelativeLayout) b_2.a(rootView, id);
      if (cvvBtn == null) {
        break missingId;
      }

      id = 2131362232;
      ImageView cvvImg = (ImageView) b_2.a(rootView, id);
      if (cvvImg == null) {
        break missingId;
      }

      id = 2131362236;
      RelativeLayout cvvLayout = (RelativeLayout) b_2.a(rootView, id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = 2131362427;
      ImageView cvvText = (ImageView) b_2.a(rootView, id);
      if (cvvText == null) {
        break missingId;
      }

      id = 2131362439;
      ImageView textImg = (ImageView) b_2.a(rootView, id);
      if (textImg == null) {
        break missingId;
      }

      id = 2131362444;
      ImageView textText = (ImageView) b_2.a(rootView, id);
      if (textText == null) {
        break missingId;
      }

      // textView is the root itself, so there is no lookup and id stays unchanged; this entry can
      // never be reported missing. A root that is not a MaterialCardView throws ClassCastException
      // here.
      MaterialCardView textView = (MaterialCardView) rootView;

      id = 2131362900;
      TextView tv19 = (TextView) b_2.a(rootView, id);
      if (tv19 == null) {
        break missingId;
      }

      id = 2131362962;
      LinearLayout webViewBtn = (LinearLayout) b_2.a(rootView, id);
      if (webViewBtn == null) {
        break missingId;
      }

      id = 2131362984;
      LinearLayout webViewBtnLl = (LinearLayout) b_2.a(rootView, id);
      if (webViewBtnLl == null) {
        break missingId;
      }

      id = 2131363186;
      TextView webViewBtnTv = (TextView) b_2.a(rootView, id);
      if (webViewBtnTv == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeeded. rootView and textView are the same
      // instance.
      return new CardGridBinding((MaterialCardView) rootView, cardsButtonAppearance, cvvBtn, cvvImg,
          cvvLayout, cvvText, textImg, textText, textView, tv19, webViewBtn, webViewBtnLl,
          webViewBtnTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
