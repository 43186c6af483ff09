/*
 * Shared lookup for the binding classes' bind methods, turning a missing id into an exception that
 * names it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/** The lookup of the bindings written for the home and settings screens. */
final class RequiredViews {
    private RequiredViews() {
    }

    /** The view with this id under root; throws, naming the id, when the layout lacks it. */
    @NonNull
    @SuppressWarnings("unchecked")
    static <T extends View> T find(@NonNull View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is erased, so a view of the wrong class fails with a ClassCastException where
        // the caller uses it as T.
        return (T) view;
    }
}
