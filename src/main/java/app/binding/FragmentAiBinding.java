/*
 * Binds the AI screen: three MaterialCardView entry cards and a LinearLayout ad frame. inflate
 * creates the layout detached, optionally adds it to the parent, then calls bind. bind casts the
 * root and resolves the four children by id, giving callers a direct field for each card.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/fragment_ai. */
public final class FragmentAiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cvTextTranslator;

    @NonNull
    public final MaterialCardView cvAiDictionary;

    @NonNull
    public final MaterialCardView cvCharacter;

    /**
     * Resolved from the ad_frame2 id, which is distinct from the ad_frame id that
     * ExitDialogBinding looks up.
     */
    @NonNull
    public final LinearLayout adFrame2;

    private FragmentAiBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvTextTranslator, @NonNull MaterialCardView cvAiDictionary, @NonNull MaterialCardView cvCharacter, @NonNull LinearLayout adFrame2) {
        this.rootView = rootView;
        this.cvTextTranslator = cvTextTranslator;
        this.cvAiDictionary = cvAiDictionary;
        this.cvCharacter = cvCharacter;
        this.adFrame2 = adFrame2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ai, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAiBinding bind(@NonNull View rootView) {
        // The three card parameters share a type, so the order of these ids must match the
        // constructor exactly or a card field points at another card.
        return new FragmentAiBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.cv_text_translator),
                RequiredViews.find(rootView, R.id.cv_ai_dictionary),
                RequiredViews.find(rootView, R.id.cv_character),
                RequiredViews.find(rootView, R.id.ad_frame2));
    }
}
