/*
 * Binds the exit dialog: an ad frame, keep-using and exit buttons, and an embedded shortcuts
 * block. bind resolves the frame and buttons, then hands the included shortcuts view to
 * ExitShortcutsBinding.bind. The dialog's binding therefore nests a complete shortcuts binding
 * built from that one subtree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/exit_dialog. */
public final class ExitDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adFrame;

    @NonNull
    public final Button btnKeepUsing;

    @NonNull
    public final Button btnExit;

    /**
     * Built from the view with id shortcuts, which must be a LinearLayout for the cast in
     * ExitShortcutsBinding.bind to hold.
     */
    @NonNull
    public final ExitShortcutsBinding shortcuts;

    private ExitDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adFrame, @NonNull Button btnKeepUsing, @NonNull Button btnExit, @NonNull ExitShortcutsBinding shortcuts) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.btnKeepUsing = btnKeepUsing;
        this.btnExit = btnExit;
        this.shortcuts = shortcuts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitDialogBinding bind(@NonNull View rootView) {
        // Children are resolved in constructor order. The two Button parameters share a type, so
        // swapping btn_keep_using and btn_exit here would compile and silently wire the wrong
        // buttons.
        return new ExitDialogBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.ad_frame),
                RequiredViews.find(rootView, R.id.btn_keep_using),
                RequiredViews.find(rootView, R.id.btn_exit),
                ExitShortcutsBinding.bind(RequiredViews.find(rootView, R.id.shortcuts)));
    }
}
