/*
 * Holds typed references to the views of the about layout, each looked up once when the binding is
 * built. The two inflate methods create the layout and end in bind, or a caller can pass an
 * already inflated root to bind directly. Both paths reach the private constructor, which runs
 * every findViewById against that same root. The root must be a LinearLayout, and the binding only
 * reads the view tree it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/**
 * The views of layout about: the character chat screen (MelveTraChatActivity).
 */
public final class AboutBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final LinearLayout adFrame;
    @NonNull public final ImageView btnBack;
    @NonNull public final TextView tvTitle;
    @NonNull public final ImageView ivProfile;
    @NonNull public final TextView tvDescription;
    @NonNull public final View btnLanguage;
    @NonNull public final ImageView ivFlag;
    @NonNull public final TextView tvLanguage;
    @NonNull public final View cvDelete;
    @NonNull public final View cvCoins;
    @NonNull public final TextView tvCoins;
    @NonNull public final ImageView ivGift;
    @NonNull public final View btnGet;
    @NonNull public final View clDummy;
    @NonNull public final RecyclerView rvChat;
    @NonNull public final View cvUnlockNow;
    @NonNull public final View cvEdt;
    @NonNull public final EditText edtText;
    @NonNull public final View btnMike;
    @NonNull public final View cvRecord;
    @NonNull public final View cvSend;

    /**
     * Each lookup searches the root and its descendants by id, so a view must sit inside this root
     * to be found. Results are stored in final fields and are not refreshed if the tree changes
     * later.
     */
    private AboutBinding(@NonNull LinearLayout root) {
        rootView = root;
        adFrame = root.findViewById(R.id.adFrame);
        btnBack = root.findViewById(R.id.btnBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        ivProfile = root.findViewById(R.id.ivProfile);
        tvDescription = root.findViewById(R.id.tvDescription);
        btnLanguage = root.findViewById(R.id.btnLanguage);
        ivFlag = root.findViewById(R.id.ivFlag);
        tvLanguage = root.findViewById(R.id.tvLanguage);
        cvDelete = root.findViewById(R.id.cvDelete);
        cvCoins = root.findViewById(R.id.cvCoins);
        tvCoins = root.findViewById(R.id.tvCoins);
        ivGift = root.findViewById(R.id.ivGift);
        btnGet = root.findViewById(R.id.btnGet);
        clDummy = root.findViewById(R.id.clDummy);
        rvChat = root.findViewById(R.id.rvChat);
        cvUnlockNow = root.findViewById(R.id.cvUnlockNow);
        cvEdt = root.findViewById(R.id.cvEdt);
        edtText = root.findViewById(R.id.edtText);
        btnMike = root.findViewById(R.id.btnMike);
        cvRecord = root.findViewById(R.id.cvRecord);
        cvSend = root.findViewById(R.id.cvSend);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but attaching
        // is left false here and done by addView below. The value returned is therefore the
        // inflated layout itself, not the parent.
        View root = inflater.inflate(R.layout.about, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must not be null or this
            // call throws a NullPointerException. The one-argument inflate always passes null and
            // false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the given view is not a LinearLayout.
        return new AboutBinding((LinearLayout) rootView);
    }
}
