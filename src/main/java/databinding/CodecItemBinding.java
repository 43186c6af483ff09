/*
 * Binds one codec picker row: inflate builds the row, and bind fetches its name text and check
 * icon, failing with an exception that names a missing id. Unlike the other bindings here, it
 * exposes rootView publicly and has no parent-less inflate overload.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/**
 * Typed references for the codec_item layout, one row of the codec picker: the codec's name and
 * the check shown on the selected row.
 */
public final class CodecItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView checkIcon;

    private CodecItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
                             @NonNull ImageView checkIcon) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.checkIcon = checkIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CodecItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The row is attached by hand, not by the inflater, so bind always gets the row's own
        // root.
        View root = inflater.inflate(R.layout.codec_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CodecItemBinding bind(@NonNull View view) {
        // Both lookups run before the check, so a single test covers them.
        TextView nameText = ViewBindings.findChildViewById(view, R.id.name_text);
        ImageView checkIcon = ViewBindings.findChildViewById(view, R.id.check_icon);
        if (nameText == null || checkIcon == null) {
            // name_text wins the report: if both views are absent, only name_text appears in the
            // message.
            int id = nameText == null ? R.id.name_text : R.id.check_icon;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new CodecItemBinding((LinearLayout) view, nameText, checkIcon);
    }
}
