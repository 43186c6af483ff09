/*
 * Gives typed access to the views of the settings_form layout, all found by id under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind, and bind can also
 * wrap an existing root. bind checks seventeen ids in a fixed order and throws on the first
 * missing one, so a binding is built only when the whole form is present. Several field names
 * differ from their ids, and the mapping is fixed in bind. The root is kept twice, as rootLayout
 * and containerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

public final class SettingsFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox checkBox5;

  /**
   * This holds the view with id editText.
   */
  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final CheckBox checkBox6;

  @NonNull
  public final NestedScrollView secondScrollView;

  @NonNull
  public final TextView titleText;

  /**
   * This is the root view itself, the same object as rootLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView imageView;

  /**
   * This holds the view with id checkBox, with no number; checkBox2 to checkBox6 match their ids.
   */
  @NonNull
  public final CheckBox checkBox1;

  /**
   * This holds the layout with id header_layout.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * There are nineteen positional parameters, including six CheckBoxes in a row, four TextViews,
   * two ImageViews, two NestedScrollViews and three ConstraintLayouts. Swapping two of the same
   * type compiles silently and binds the wrong view, so callers must follow this order exactly.
   */
  public SettingsFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull CheckBox checkBox1,
      @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4,
      @NonNull CheckBox checkBox5, @NonNull CheckBox checkBox6,
      @NonNull ConstraintLayout headerLayout, @NonNull EditText etFeedback,
      @NonNull NestedScrollView scrollView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout containerLayout, @NonNull NestedScrollView secondScrollView,
      @NonNull TextView footerText, @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull LinearLayout linearLayout,
      @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.checkBox5 = checkBox5;
    this.etFeedback = etFeedback;
    this.checkBox3 = checkBox3;
    this.checkBox2 = checkBox2;
    this.scrollView = scrollView;
    this.checkBox4 = checkBox4;
    this.valueText = valueText;
    this.checkBox6 = checkBox6;
    this.secondScrollView = secondScrollView;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.icon = icon;
    this.footerText = footerText;
    this.linearLayout = linearLayout;
    this.labelText = labelText;
    this.imageView = imageView;
    this.checkBox1 = checkBox1;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the view passed to bind, which is the one to attach or show.
    return rootLayout;
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // This has no parent and does not attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by addView after inflation, so attachToParent true requires a non-null
    // parent or a NullPointerException follows.
    View root = inflater.inflate(R.layout.settings_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; breaking out of the block reports it as missing.
    int id;
    // The check boxes are looked up first and label_text last. For example, a layout missing both
    // checkBox3 and icon reports checkBox3.
    missingId: {
      // The unnumbered id checkBox feeds the field checkBox1.
      id = R.id.checkBox;
      CheckBox checkBox1 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox checkBox4 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkBox5;
      CheckBox checkBox5 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.checkBox6;
      CheckBox checkBox6 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox6 == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      // A view with this id that is not an EditText makes the cast throw ClassCastException; only
      // an absent view takes the break.
      EditText etFeedback = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This needs no lookup, and the cast requires a ConstraintLayout top view. Lookups continue
      // afterwards, so a missing second_scrollView still fails after this point.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.second_scrollView;
      NestedScrollView secondScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (secondScrollView == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast again for rootLayout, so it is the same object as containerLayout.
      return new SettingsFormBinding((ConstraintLayout) rootView, checkBox1, checkBox2, checkBox3,
          checkBox4, checkBox5, checkBox6, headerLayout, etFeedback, scrollView, imageView,
          containerLayout, secondScrollView, footerText, icon, titleText, valueText, linearLayout,
          labelText);
    }
    // This is reached only after a break. For example, a missing footer_text view yields a message
    // ending in id/footer_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
