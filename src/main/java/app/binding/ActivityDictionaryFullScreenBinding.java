/*
 * Wraps the activity_dictionary_full_screen layout, whose LinearLayout root holds copy, share and
 * back buttons, a text view, a recycler view and a label. Every child is looked up once in the
 * constructor. It offers no bind method, so only the inflate methods can create it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.R;

/** The views of activity_dictionary_full_screen: a text or a list, its language, copy, share, back. */
public final class ActivityDictionaryFullScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Button copyButton;
    @NonNull
    public final Button shareButton;
    @NonNull
    public final Button backButton;
    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView labelText;

    /**
     * Lookups use findViewById on the root, which searches it and all its descendants. The results
     * are kept in final fields.
     */
    private ActivityDictionaryFullScreenBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        copyButton = rootView.findViewById(R.id.copy_button);
        shareButton = rootView.findViewById(R.id.share_button);
        backButton = rootView.findViewById(R.id.back_button);
        textView = rootView.findViewById(R.id.textView);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        labelText = rootView.findViewById(R.id.label_text);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDictionaryFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDictionaryFullScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dictionary_full_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Builds the binding straight from the inflated root, which must be a LinearLayout or the
        // cast throws. With attachToParent true, the addView above needs a non-null parent.
        return new ActivityDictionaryFullScreenBinding((LinearLayout) root);
    }
}
