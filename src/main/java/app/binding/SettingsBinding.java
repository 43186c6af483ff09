/*
 * Binds the settings layout, rooted at a LinearLayout, to twelve typed children. These are an ad
 * container, the from and to language rows with their flag images and texts, a swap icon, a
 * RecyclerView, footer and input bars, and a mic icon. An instance is built only through inflate
 * or bind, which find every id via RequiredViews before the private constructor stores them. A
 * constructed binding therefore guarantees that the layout contains all twelve children.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/settings (the voice conversation page, ConversationFragment). */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adFrame;

    @NonNull
    public final LinearLayout fromLanguageLayout;

    @NonNull
    public final ImageView fromFlagImage;

    @NonNull
    public final TextView fromLanguageText;

    @NonNull
    public final ImageView swapButton;

    @NonNull
    public final LinearLayout toLanguageLayout;

    @NonNull
    public final ImageView toFlagImage;

    @NonNull
    public final TextView toLanguageText;

    /**
     * The binding only looks this view up; it sets no layout manager or adapter, so nothing is
     * displayed until the caller attaches both.
     */
    @NonNull
    public final RecyclerView rvConversation;

    @NonNull
    public final LinearLayout footerBar;

    @NonNull
    public final LinearLayout inputBar;

    @NonNull
    public final ImageView micButton;

    /**
     * Five LinearLayouts and four ImageViews share types here. bind must pass its arguments in
     * exactly this order, or views land in the wrong fields without a compile error.
     */
    private SettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adFrame, @NonNull LinearLayout fromLanguageLayout, @NonNull ImageView fromFlagImage, @NonNull TextView fromLanguageText, @NonNull ImageView swapButton, @NonNull LinearLayout toLanguageLayout, @NonNull ImageView toFlagImage, @NonNull TextView toLanguageText, @NonNull RecyclerView rvConversation, @NonNull LinearLayout footerBar, @NonNull LinearLayout inputBar, @NonNull ImageView micButton) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.fromLanguageLayout = fromLanguageLayout;
        this.fromFlagImage = fromFlagImage;
        this.fromLanguageText = fromLanguageText;
        this.swapButton = swapButton;
        this.toLanguageLayout = toLanguageLayout;
        this.toFlagImage = toFlagImage;
        this.toLanguageText = toLanguageText;
        this.rvConversation = rvConversation;
        this.footerBar = footerBar;
        this.inputBar = inputBar;
        this.micButton = micButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent with attach false, so layout params come from parent while the
        // returned view is still the root. attachToParent true then adds the root and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // The LinearLayout cast is the first argument and runs before any lookup. A missing child
        // surfaces as RequiredViews' NullPointerException, naming the first absent id in this
        // list.
        return new SettingsBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.ad_frame),
                RequiredViews.find(rootView, R.id.from_language_layout),
                RequiredViews.find(rootView, R.id.from_flag_image),
                RequiredViews.find(rootView, R.id.from_language_text),
                RequiredViews.find(rootView, R.id.swap_button),
                RequiredViews.find(rootView, R.id.to_language_layout),
                RequiredViews.find(rootView, R.id.to_flag_image),
                RequiredViews.find(rootView, R.id.to_language_text),
                RequiredViews.find(rootView, R.id.rv_conversation),
                RequiredViews.find(rootView, R.id.footer_bar),
                RequiredViews.find(rootView, R.id.input_bar),
                RequiredViews.find(rootView, R.id.mic_button));
    }
}
