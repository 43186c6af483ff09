/*
 * Binds the bottom_sheet_history layout, a LinearLayout root holding a cancel and a confirm
 * button. The inflate methods create the layout and call bind. bind resolves both buttons through
 * RequiredViews.find and passes them to the private constructor.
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

/** ViewBinding of layout/bottom_sheet_history (the delete confirmation sheet). */
public final class BottomSheetHistoryBinding implements ViewBinding {
    /**
     * Private and returned through getRoot, unlike the two public button fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    private BottomSheetHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the caller's attachToParent flag decides attaching. Passing true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetHistoryBinding bind(@NonNull View rootView) {
        // The root cast runs first, then the cancel and confirm lookups in that order, matching
        // the constructor's parameter order.
        return new BottomSheetHistoryBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.cancel_button),
                RequiredViews.find(rootView, R.id.confirm_button));
    }
}
