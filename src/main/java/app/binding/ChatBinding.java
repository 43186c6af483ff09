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
import androidx.viewbinding.ViewBindings;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/**
 * Typed references for the chat layout, the text-conversion tabs' page: the Decorate tab's input
 * (c) and clear button (d); the Codec tab's input (e), output (f) and codec label (n). The list
 * (recycler_view_conversation) is looked up by the tabs themselves.
 */
public final class ChatBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final EditText e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView n;

    private ChatBinding(@NonNull LinearLayout rootView, @NonNull EditText c, @NonNull ImageView d,
                        @NonNull EditText e, @NonNull TextView f, @NonNull TextView n) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.n = n;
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
        View root = inflater.inflate(R.layout.chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBinding bind(@NonNull View view) {
        return new ChatBinding((LinearLayout) view,
                (EditText) find(view, R.id.decorate_input), (ImageView) find(view, R.id.clear_button),
                (EditText) find(view, R.id.codec_input), (TextView) find(view, R.id.codec_output),
                (TextView) find(view, R.id.codec_label));
    }

    @NonNull
    private static View find(@NonNull View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return child;
    }
}
