/*
 * Binds the theme_dialog layout to two LinearLayout options and two ImageView check marks under a
 * LinearLayout root. inflate produces the tree, and bind looks up the four ids through
 * RequiredViews before the private constructor stores them. Every field is therefore non-null once
 * an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/theme_dialog. */
public final class ThemeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lightOption;

    @NonNull
    public final LinearLayout darkOption;

    @NonNull
    public final ImageView ivLightCheck;

    @NonNull
    public final ImageView ivDarkCheck;

    /**
     * Each pair, lightOption/darkOption and ivLightCheck/ivDarkCheck, shares a type. Swapping a
     * pair in bind would still compile but wire the light and dark views the wrong way round.
     */
    private ThemeDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lightOption, @NonNull LinearLayout darkOption, @NonNull ImageView ivLightCheck, @NonNull ImageView ivDarkCheck) {
        this.rootView = rootView;
        this.lightOption = lightOption;
        this.darkOption = darkOption;
        this.ivLightCheck = ivLightCheck;
        this.ivDarkCheck = ivDarkCheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that bind receives the root rather than parent. Attaching
        // then happens explicitly and works only with a non-null parent.
        View root = inflater.inflate(R.layout.theme_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemeDialogBinding bind(@NonNull View rootView) {
        return new ThemeDialogBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.light_option),
                RequiredViews.find(rootView, R.id.dark_option),
                RequiredViews.find(rootView, R.id.iv_light_check),
                RequiredViews.find(rootView, R.id.iv_dark_check));
    }
}
