/*
 * Collects the views of one conversation bubble. The source half has its language label, text and
 * speak icon, and there is a progress bar. The target half has the translated text, its speak
 * icon, and copy and share buttons. ConversationChildBinding builds its bubbles by passing each
 * included view directly to bind, while inflate serves standalone use and also ends in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/conversation_bubble (one side of a conversation item, included twice by conversation_child). */
public final class ConversationBubbleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clContentLayout;

    @NonNull
    public final TextView tvSourceLanguage;

    @NonNull
    public final TextView tvSourceText;

    @NonNull
    public final ImageView ivSpeakConversationFirst;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout clSecondconversationContainer;

    @NonNull
    public final TextView tvTargetLanguage;

    @NonNull
    public final TextView tvTranslatedText;

    @NonNull
    public final ImageView ivSpeakConversationSecond;

    /**
     * Resolved from the copy_translation id; the field name is shorter than the id.
     */
    @NonNull
    public final ImageView copy;

    /**
     * Resolved from the share_translation id.
     */
    @NonNull
    public final ImageView share;

    private ConversationBubbleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clContentLayout, @NonNull TextView tvSourceLanguage, @NonNull TextView tvSourceText, @NonNull ImageView ivSpeakConversationFirst, @NonNull ProgressBar progressBar, @NonNull LinearLayout clSecondconversationContainer, @NonNull TextView tvTargetLanguage, @NonNull TextView tvTranslatedText, @NonNull ImageView ivSpeakConversationSecond, @NonNull ImageView copy, @NonNull ImageView share) {
        this.rootView = rootView;
        this.clContentLayout = clContentLayout;
        this.tvSourceLanguage = tvSourceLanguage;
        this.tvSourceText = tvSourceText;
        this.ivSpeakConversationFirst = ivSpeakConversationFirst;
        this.progressBar = progressBar;
        this.clSecondconversationContainer = clSecondconversationContainer;
        this.tvTargetLanguage = tvTargetLanguage;
        this.tvTranslatedText = tvTranslatedText;
        this.ivSpeakConversationSecond = ivSpeakConversationSecond;
        this.copy = copy;
        this.share = share;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to create layout params from, so the
        // root's own layout size attributes are not applied here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conversation_bubble, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationBubbleBinding bind(@NonNull View rootView) {
        // Twelve views in total: the root cast to LinearLayout plus eleven children resolved by id
        // in the constructor's parameter order. Several parameters share a type, such as the four
        // TextViews and four ImageViews. Swapping two of them here would still compile and
        // silently wire a field to the wrong view.
        return new ConversationBubbleBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.cl_content_layout),
                RequiredViews.find(rootView, R.id.tv_source_language),
                RequiredViews.find(rootView, R.id.tv_source_text),
                RequiredViews.find(rootView, R.id.iv_speak_conversation_first),
                RequiredViews.find(rootView, R.id.progress_bar),
                RequiredViews.find(rootView, R.id.cl_secondconversation_container),
                RequiredViews.find(rootView, R.id.tv_target_language),
                RequiredViews.find(rootView, R.id.tv_translated_text),
                RequiredViews.find(rootView, R.id.iv_speak_conversation_second),
                RequiredViews.find(rootView, R.id.copy_translation),
                RequiredViews.find(rootView, R.id.share_translation));
    }
}
