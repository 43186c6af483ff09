/*
 * Binds the setting layout, whose root is a ScrollView, to nineteen typed child references: back,
 * animated and flag ImageViews, an ad_frame LinearLayout, thirteen TextViews with btn names, and
 * the language name and version TextViews. inflate creates the view tree and delegates to bind.
 * bind resolves every id through RequiredViews and passes the views by position to the private
 * constructor. The fields never change after construction, so one instance always refers to one
 * inflated tree.
 */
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
import androidx.viewbinding.ViewBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/setting. */
public final class SettingBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView animatedIcon;

    /**
     * Declared as LinearLayout, so the ad_frame element in the layout must be a LinearLayout or a
     * subclass.
     */
    @NonNull
    public final LinearLayout adFrame;

    @NonNull
    public final TextView btnPremium;

    @NonNull
    public final TextView btnTutorial;

    @NonNull
    public final TextView btnRateUs;

    @NonNull
    public final TextView btnFeedback;

    @NonNull
    public final TextView btnShareApp;

    @NonNull
    public final TextView btnMoreApps;

    @NonNull
    public final TextView btnPrivacy;

    @NonNull
    public final TextView btnAppLanguage;

    @NonNull
    public final TextView btnHistory;

    @NonNull
    public final TextView btnTheme;

    @NonNull
    public final TextView btnTranslatorApp;

    @NonNull
    public final TextView btnCleanerApp;

    @NonNull
    public final TextView btnVideoDownloaderApp;

    @NonNull
    public final ImageView ivLanguageFlag;

    @NonNull
    public final TextView tvLanguageName;

    @NonNull
    public final TextView tvVersion;

    /**
     * The parameters are positional, and fifteen of them share the TextView type. Swapping two
     * arguments in bind still compiles but binds the wrong views. Adding a view means editing the
     * field, this parameter list, the assignment and the bind call, all in the same order.
     */
    private SettingBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBack, @NonNull ImageView animatedIcon, @NonNull LinearLayout adFrame, @NonNull TextView btnPremium, @NonNull TextView btnTutorial, @NonNull TextView btnRateUs, @NonNull TextView btnFeedback, @NonNull TextView btnShareApp, @NonNull TextView btnMoreApps, @NonNull TextView btnPrivacy, @NonNull TextView btnAppLanguage, @NonNull TextView btnHistory, @NonNull TextView btnTheme, @NonNull TextView btnTranslatorApp, @NonNull TextView btnCleanerApp, @NonNull TextView btnVideoDownloaderApp, @NonNull ImageView ivLanguageFlag, @NonNull TextView tvLanguageName, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.animatedIcon = animatedIcon;
        this.adFrame = adFrame;
        this.btnPremium = btnPremium;
        this.btnTutorial = btnTutorial;
        this.btnRateUs = btnRateUs;
        this.btnFeedback = btnFeedback;
        this.btnShareApp = btnShareApp;
        this.btnMoreApps = btnMoreApps;
        this.btnPrivacy = btnPrivacy;
        this.btnAppLanguage = btnAppLanguage;
        this.btnHistory = btnHistory;
        this.btnTheme = btnTheme;
        this.btnTranslatorApp = btnTranslatorApp;
        this.btnCleanerApp = btnCleanerApp;
        this.btnVideoDownloaderApp = btnVideoDownloaderApp;
        this.ivLanguageFlag = ivLanguageFlag;
        this.tvLanguageName = tvLanguageName;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // root's layout_ attributes are dropped. Use the three-argument form when the size must
        // come from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attach false and attached by hand afterwards. Inflating with
        // attach true returns parent rather than the new root, which bind could not use.
        View root = inflater.inflate(R.layout.setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // Java evaluates these arguments left to right. The ScrollView cast runs first, then the
        // lookups in the listed order, so the exception names the first missing id in this order
        // and no binding is built.
        return new SettingBinding((ScrollView) rootView,
                RequiredViews.find(rootView, R.id.iv_back),
                RequiredViews.find(rootView, R.id.animated_icon),
                RequiredViews.find(rootView, R.id.ad_frame),
                RequiredViews.find(rootView, R.id.btn_premium),
                RequiredViews.find(rootView, R.id.btn_tutorial),
                RequiredViews.find(rootView, R.id.btn_rate_us),
                RequiredViews.find(rootView, R.id.btn_feedback),
                RequiredViews.find(rootView, R.id.btn_share_app),
                RequiredViews.find(rootView, R.id.btn_more_apps),
                RequiredViews.find(rootView, R.id.btn_privacy),
                RequiredViews.find(rootView, R.id.btn_app_language),
                RequiredViews.find(rootView, R.id.btn_history),
                RequiredViews.find(rootView, R.id.btn_theme),
                RequiredViews.find(rootView, R.id.btn_translator_app),
                RequiredViews.find(rootView, R.id.btn_cleaner_app),
                RequiredViews.find(rootView, R.id.btn_video_downloader_app),
                RequiredViews.find(rootView, R.id.iv_language_flag),
                RequiredViews.find(rootView, R.id.tv_language_name),
                RequiredViews.find(rootView, R.id.tv_version));
    }
}
