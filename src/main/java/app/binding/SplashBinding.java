/*
 * Wraps the splash layout, a LinearLayout root, with fifteen typed children. These are an ad
 * container, back and animated icons, from and to language rows with flags, texts and a swap icon,
 * the EditText etsearchlanguage, a RecyclerView of languages and a done Button. inflate builds the
 * tree and hands it to bind, which resolves each id through RequiredViews and feeds the private
 * constructor. All fields are final, so one instance always refers to one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/splash (the translation language picker, LanguageActivity). */
public final class SplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adFrame;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivAnimated;

    @NonNull
    public final LinearLayout layoutFromLanguage;

    @NonNull
    public final ImageView ivFromFlag;

    @NonNull
    public final TextView tvFromLanguage;

    @NonNull
    public final ImageView ivSwap;

    @NonNull
    public final LinearLayout layoutToLanguage;

    @NonNull
    public final TextView tvToTitle;

    @NonNull
    public final ImageView ivToFlag;

    @NonNull
    public final TextView tvToLanguage;

    @NonNull
    public final ImageView ivToIcon;

    /**
     * bind looks this view up as R.id.etsearchlanguage. Renaming that id in the layout means
     * changing the reference too, or the build fails.
     */
    @NonNull
    public final EditText etsearchlanguage;

    @NonNull
    public final RecyclerView rvLanguages;

    @NonNull
    public final Button btnDone;

    /**
     * Six ImageViews, three TextViews and three LinearLayouts share types among these positional
     * parameters. The argument order in bind must therefore match this list exactly.
     */
    private SplashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adFrame, @NonNull ImageView ivBack, @NonNull ImageView ivAnimated, @NonNull LinearLayout layoutFromLanguage, @NonNull ImageView ivFromFlag, @NonNull TextView tvFromLanguage, @NonNull ImageView ivSwap, @NonNull LinearLayout layoutToLanguage, @NonNull TextView tvToTitle, @NonNull ImageView ivToFlag, @NonNull TextView tvToLanguage, @NonNull ImageView ivToIcon, @NonNull EditText etsearchlanguage, @NonNull RecyclerView rvLanguages, @NonNull Button btnDone) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.ivBack = ivBack;
        this.ivAnimated = ivAnimated;
        this.layoutFromLanguage = layoutFromLanguage;
        this.ivFromFlag = ivFromFlag;
        this.tvFromLanguage = tvFromLanguage;
        this.ivSwap = ivSwap;
        this.layoutToLanguage = layoutToLanguage;
        this.tvToTitle = tvToTitle;
        this.ivToFlag = ivToFlag;
        this.tvToLanguage = tvToLanguage;
        this.ivToIcon = ivToIcon;
        this.etsearchlanguage = etsearchlanguage;
        this.rvLanguages = rvLanguages;
        this.btnDone = btnDone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has a null parent and no attach, so the inflater ignores the root's layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so the call returns the root itself. When attachToParent is
        // true, the root is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, and the ids are then searched in this order. The
        // first absent id stops construction with an exception naming it.
        return new SplashBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.ad_frame),
                RequiredViews.find(rootView, R.id.iv_back),
                RequiredViews.find(rootView, R.id.iv_animated),
                RequiredViews.find(rootView, R.id.layout_from_language),
                RequiredViews.find(rootView, R.id.iv_from_flag),
                RequiredViews.find(rootView, R.id.tv_from_language),
                RequiredViews.find(rootView, R.id.iv_swap),
                RequiredViews.find(rootView, R.id.layout_to_language),
                RequiredViews.find(rootView, R.id.tv_to_title),
                RequiredViews.find(rootView, R.id.iv_to_flag),
                RequiredViews.find(rootView, R.id.tv_to_language),
                RequiredViews.find(rootView, R.id.iv_to_icon),
                RequiredViews.find(rootView, R.id.etsearchlanguage),
                RequiredViews.find(rootView, R.id.rv_languages),
                RequiredViews.find(rootView, R.id.btn_done));
    }
}
