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

/** ViewBinding of layout/activity_history: j toolbar (h back, e, f delete), l selection bar (d close, p count, i select all), m list, k empty view. */
public final class ActivityHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout j;

    @NonNull
    public final ImageView h;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final LinearLayout l;

    @NonNull
    public final ImageView d;

    @NonNull
    public final TextView p;

    @NonNull
    public final ImageView i;

    @NonNull
    public final RecyclerView m;

    @NonNull
    public final TextView k;

    private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout j, @NonNull ImageView h, @NonNull ImageView e, @NonNull ImageView f, @NonNull LinearLayout l, @NonNull ImageView d, @NonNull TextView p, @NonNull ImageView i, @NonNull RecyclerView m, @NonNull TextView k) {
        this.rootView = rootView;
        this.j = j;
        this.h = h;
        this.e = e;
        this.f = f;
        this.l = l;
        this.d = d;
        this.p = p;
        this.i = i;
        this.m = m;
        this.k = k;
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
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View rootView) {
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
