/*
 * Binds the activity_main2 layout, a CoordinatorLayout root holding one child with the content id,
 * and wraps that child in a nested ContentMainBinding. Binding is therefore two levels deep. This
 * bind finds the child, and ContentMainBinding.bind then resolves the views inside it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/activity_main2. */
public final class ActivityMainBinding2 implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ContentMainBinding content;

    private ActivityMainBinding2(@NonNull CoordinatorLayout rootView, @NonNull ContentMainBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding2 bind(@NonNull View rootView) {
        // The root cast runs before the child lookup. The child found by id goes to
        // ContentMainBinding.bind, so the nested binding's views are resolved from that subtree
        // rather than from this root.
        return new ActivityMainBinding2((CoordinatorLayout) rootView,
                ContentMainBinding.bind(RequiredViews.find(rootView, R.id.content)));
    }
}
