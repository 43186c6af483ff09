/*
 * Exposes the nested RecyclerView of one conversation group, so each group row carries its own
 * inner list. inflate and bind follow the same path as the other bindings here: detached inflate,
 * optional add, then bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/conversation_item (one date group of the conversation). */
public final class ConversationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child this binding captures; any other views in the layout are reached through
     * getRoot.
     */
    @NonNull
    public final RecyclerView childRecycler;

    private ConversationItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView childRecycler) {
        this.rootView = rootView;
        this.childRecycler = childRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the inflater returns the layout's root, which bind needs, instead
        // of the parent.
        View root = inflater.inflate(R.layout.conversation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationItemBinding bind(@NonNull View rootView) {
        return new ConversationItemBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.child_recycler));
    }
}
