/*
 * Gives typed access to the history screen layout: a toolbar and a selection bar that each carry
 * their own controls, the history list, and a text view for the empty state. The inflate methods
 * create the activity_history layout and delegate to bind. bind resolves all ten children through
 * RequiredViews.find and passes them to the private constructor. The root itself must be a
 * LinearLayout.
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

/** ViewBinding of layout/activity_history: the toolbar (back, share hint, delete), the selection bar (close, count, select all), the list and the empty view. */
public final class ActivityHistoryBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, unlike the child views, which are public
     * fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout historyToolbar;

    @NonNull
    public final ImageView historyBack;

    @NonNull
    public final ImageView historyShareHint;

    @NonNull
    public final ImageView historyDelete;

    @NonNull
    public final LinearLayout historySelectionBar;

    @NonNull
    public final ImageView historyCloseSelection;

    @NonNull
    public final TextView historySelectedCount;

    @NonNull
    public final ImageView historySelectAll;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final TextView historyEmptyView;

    private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout historyToolbar, @NonNull ImageView historyBack, @NonNull ImageView historyShareHint, @NonNull ImageView historyDelete, @NonNull LinearLayout historySelectionBar, @NonNull ImageView historyCloseSelection, @NonNull TextView historySelectedCount, @NonNull ImageView historySelectAll, @NonNull RecyclerView historyList, @NonNull TextView historyEmptyView) {
        this.rootView = rootView;
        this.historyToolbar = historyToolbar;
        this.historyBack = historyBack;
        this.historyShareHint = historyShareHint;
        this.historyDelete = historyDelete;
        this.historySelectionBar = historySelectionBar;
        this.historyCloseSelection = historyCloseSelection;
        this.historySelectedCount = historySelectedCount;
        this.historySelectAll = historySelectAll;
        this.historyList = historyList;
        this.historyEmptyView = historyEmptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that this method controls attaching. The returned
        // view is the layout's own root either way.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true. parent must then be non-null, or addView
            // raises a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the root cast runs first and the ten lookups
        // follow in the same order as the constructor's parameters. Keep the two lists aligned
        // when adding or removing a view, since each id must line up with the field it fills.
        return new ActivityHistoryBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.history_toolbar),
                RequiredViews.find(rootView, R.id.history_back),
                RequiredViews.find(rootView, R.id.history_share_hint),
                RequiredViews.find(rootView, R.id.history_delete),
                RequiredViews.find(rootView, R.id.history_selection_bar),
                RequiredViews.find(rootView, R.id.history_close_selection),
                RequiredViews.find(rootView, R.id.history_selected_count),
                RequiredViews.find(rootView, R.id.history_select_all),
                RequiredViews.find(rootView, R.id.history_list),
                RequiredViews.find(rootView, R.id.history_empty_view));
    }
}
