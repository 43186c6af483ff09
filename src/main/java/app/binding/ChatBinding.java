/*
 * Holds typed references to the chat layout's views, so callers reach its two inputs, clear
 * button, output and label without repeated lookups. A caller can inflate the layout through
 * inflate, which always ends in bind. A caller can also pass an already inflated view straight to
 * bind. Both paths yield the same set of final fields, fixed for the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/**
 * Typed references for the chat layout, the text-conversion tabs' page: the Decorate tab's input
 * and clear button; the Codec tab's input, output and codec label. The list
 * (recycler_view_conversation) is looked up by the tabs themselves.
 */
public final class ChatBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText decorateInput;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final EditText codecInput;
    @NonNull
    public final TextView codecOutput;
    @NonNull
    public final TextView codecLabel;

    private ChatBinding(@NonNull LinearLayout rootView, @NonNull EditText decorateInput,
                        @NonNull ImageView clearButton, @NonNull EditText codecInput,
                        @NonNull TextView codecOutput, @NonNull TextView codecLabel) {
        this.rootView = rootView;
        this.decorateInput = decorateInput;
        this.clearButton = clearButton;
        this.codecInput = codecInput;
        this.codecOutput = codecOutput;
        this.codecLabel = codecLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                      boolean attachToParent) {
        // The layout is inflated detached even when attachToParent is true, so the inflater
        // returns the layout's own root, which bind needs, rather than the parent; the add happens
        // separately below.
        View root = inflater.inflate(R.layout.chat, parent, false);
        if (attachToParent) {
            // attachToParent of true needs a non-null parent, because parent is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBinding bind(@NonNull View view) {
        // The root must be a LinearLayout or this cast fails. Each child is resolved by id through
        // RequiredViews.find, in the order the constructor takes its parameters.
        return new ChatBinding((LinearLayout) view,
                RequiredViews.find(view, R.id.decorate_input), RequiredViews.find(view, R.id.clear_button),
                RequiredViews.find(view, R.id.codec_input), RequiredViews.find(view, R.id.codec_output),
                RequiredViews.find(view, R.id.codec_label));
    }
}
