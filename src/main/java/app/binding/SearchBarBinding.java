/*
 * Binds a search layout whose root is a RelativeLayout. The inflate overloads build the hierarchy,
 * and bind looks up each required child by ID in ascending order. Unlike the two ConstraintLayout
 * bindings, no field here aliases the root: every field except rootView comes from its own lookup.
 * A null result stops the chain, and bind throws a NullPointerException naming that ID.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final RelativeLayout resultsLayout;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Stores the references unchecked; bind is the path that makes sure each one is non-null
     * before calling it.
     */
    public SearchBarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headerLayout,
                             @NonNull EditText searchInput, @NonNull ImageView clearIcon,
                             @NonNull RelativeLayout resultsLayout, @NonNull RecyclerView resultsList,
                             @NonNull RelativeLayout footerLayout, @NonNull TextView titleText,
                             @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.resultsLayout = resultsLayout;
        this.resultsList = resultsList;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params; when attachToParent is true, parent must be
        // non-null, and an exception from bind leaves root already attached.
        View root = inflater.inflate(2131558522, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check drops to the end of this block. id keeps the last value assigned, so
        // the error names the first missing view in lookup order.
        missingId: {
            id = 2131361948;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                id = 2131362209;
                // Any EditText subclass at this ID passes the cast; a view that is not an EditText
                // fails with a ClassCastException.
                EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (searchInput != null) {
                    id = 2131362429;
                    ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (clearIcon != null) {
                        id = 2131362473;
                        RelativeLayout resultsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (resultsLayout != null) {
                            id = 2131362508;
                            RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (resultsList != null) {
                                id = 2131362890;
                                RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (footerLayout != null) {
                                    id = 2131363130;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = 2131363232;
                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            // The root is cast only here, after all eight lookups.
                                            // A root of another type therefore throws a
                                            // ClassCastException at the very end rather than the
                                            // missing-view exception.
                                            return new SearchBarBinding((RelativeLayout) rootView, headerLayout,
                                                    searchInput, clearIcon, resultsLayout, resultsList, footerLayout, titleText,
                                                    subtitleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID whose lookup failed. For example, if only subtitleText is absent, every
        // earlier check passed and the message names the subtitle view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
