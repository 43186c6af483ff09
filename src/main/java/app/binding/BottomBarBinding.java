/*
 * Binds the bottom_bar layout's back icon, TabLayout, RecyclerView and ad container, each looked
 * up once by id in the private constructor. bind performs no lookups itself. It casts the root to
 * LinearLayout and leaves the searching to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.raltevo.all.languages.voice.text.document.free.translation.R;

/**
 * The views of layout bottom_bar: the AI characters screen (tabs over a grid).
 */
public final class BottomBarBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView backButton;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final LinearLayout adFrame;

    /**
     * findViewById searches this root and its descendants. The results are fixed in final fields
     * at construction.
     */
    private BottomBarBinding(@NonNull LinearLayout root) {
        rootView = root;
        backButton = root.findViewById(R.id.backButton);
        tabLayout = root.findViewById(R.id.tabLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        adFrame = root.findViewById(R.id.adFrame);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflated root is what comes back. addView below
        // attaches it only on request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomBarBinding bind(@NonNull View rootView) {
        return new BottomBarBinding((LinearLayout) rootView);
    }
}
