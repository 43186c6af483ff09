/*
 * Binds one conversation item, which holds a container and two copies of the same bubble layout.
 * bind resolves the container and then builds a ConversationBubbleBinding for each included
 * bubble. Callers therefore reach both sides as nested bindings rather than as flat fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/conversation_child (one conversation item). */
public final class ConversationChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chatContainer;

    /**
     * The two bubble bindings expose identical field names, so firstConversation and
     * secondConversation are the only way to tell the sides apart.
     */
    @NonNull
    public final ConversationBubbleBinding firstConversation;

    @NonNull
    public final ConversationBubbleBinding secondConversation;

    private ConversationChildBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatContainer, @NonNull ConversationBubbleBinding firstConversation, @NonNull ConversationBubbleBinding secondConversation) {
        this.rootView = rootView;
        this.chatContainer = chatContainer;
        this.firstConversation = firstConversation;
        this.secondConversation = secondConversation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conversation_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationChildBinding bind(@NonNull View rootView) {
        // Each included view is handed to ConversationBubbleBinding.bind as that binding's root.
        // Each side's lookups therefore start from its own bubble rather than from the whole item.
        // The included root must also be a LinearLayout for the cast inside that bind.
        return new ConversationChildBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.chat_container),
                ConversationBubbleBinding.bind(RequiredViews.find(rootView, R.id.first_conversation)),
                ConversationBubbleBinding.bind(RequiredViews.find(rootView, R.id.second_conversation)));
    }
}
