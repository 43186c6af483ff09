/*
 * Binds the block of three shortcut labels shown by the exit dialog. It can be inflated on its
 * own. ExitDialogBinding instead builds it through bind, passing a view that already sits inside
 * the dialog's hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/exit_shortcuts. */
public final class ExitShortcutsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textTranslation;

    @NonNull
    public final TextView voiceChat;

    @NonNull
    public final TextView modernDictionary;

    private ExitShortcutsBinding(@NonNull LinearLayout rootView, @NonNull TextView textTranslation, @NonNull TextView voiceChat, @NonNull TextView modernDictionary) {
        this.rootView = rootView;
        this.textTranslation = textTranslation;
        this.voiceChat = voiceChat;
        this.modernDictionary = modernDictionary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitShortcutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives this layout's root; when attachToParent is true the
        // add happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.exit_shortcuts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitShortcutsBinding bind(@NonNull View rootView) {
        // The three TextView parameters share a type, so their order here must match the
        // constructor or the labels are silently swapped.
        return new ExitShortcutsBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.text_translation),
                RequiredViews.find(rootView, R.id.voice_chat),
                RequiredViews.find(rootView, R.id.modern_dictionary));
    }
}
