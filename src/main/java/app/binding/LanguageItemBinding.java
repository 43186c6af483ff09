/*
 * Binds one row of the app language list: a flag image, a title, a subtitle and a check icon. When
 * inflate is given the list as parent with attachToParent false, the row takes layout params from
 * the list without being added to it. The list can then add the row itself.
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
import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/language_item (one app language row, AppLanguageAdapter). */
public final class LanguageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The ids carry a lang_ prefix that the field names drop; flagImage comes from
     * lang_flag_image.
     */
    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subText;

    @NonNull
    public final ImageView checkIcon;

    private LanguageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView flagImage, @NonNull TextView titleText, @NonNull TextView subText, @NonNull ImageView checkIcon) {
        this.rootView = rootView;
        this.flagImage = flagImage;
        this.titleText = titleText;
        this.subText = subText;
        this.checkIcon = checkIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.language_item, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageItemBinding bind(@NonNull View rootView) {
        // flagImage and checkIcon are both ImageViews, and titleText and subText are both
        // TextViews. The id order here must match the constructor's, or the fields are silently
        // crossed.
        return new LanguageItemBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.lang_flag_image),
                RequiredViews.find(rootView, R.id.lang_title_text),
                RequiredViews.find(rootView, R.id.lang_sub_text),
                RequiredViews.find(rootView, R.id.lang_check_icon));
    }
}
