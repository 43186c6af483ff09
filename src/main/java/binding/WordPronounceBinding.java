/*
 * Holds one view reference for each child of the word_pronounce layout. The inflate overloads
 * never attach while inflating. When asked, they add the root to the parent themselves and then
 * pass it to bind. bind looks up every child by id and casts the root and ad frame to LinearLayout
 * and the text box to EditText. A missing child throws at bind time and names its resource id, so
 * a layout edit that drops one fails as soon as the screen opens.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/**
 * Typed references for the word_pronounce layout: the native-ad frame, the text box and the
 * speak, paste, microphone and back buttons.
 */
public final class WordPronounceBinding implements ViewBinding {
    /**
     * All fields are final and set once by the constructor; none is null once bind returns.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout adFrame;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final View btnSpeak;
    @NonNull
    public final View btnPaste;
    @NonNull
    public final View btnMic;
    @NonNull
    public final View btnBack;

    private WordPronounceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adFrame,
                                 @NonNull EditText etInput, @NonNull View btnSpeak, @NonNull View btnPaste,
                                 @NonNull View btnMic, @NonNull View btnBack) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.etInput = etInput;
        this.btnSpeak = btnSpeak;
        this.btnPaste = btnPaste;
        this.btnMic = btnMic;
        this.btnBack = btnBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordPronounceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordPronounceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Attaching is done below by addView rather than here; asking to attach with a null parent
        // throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.word_pronounce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordPronounceBinding bind(@NonNull View view) {
        // The casts throw ClassCastException if the root or these children are other view types in
        // the layout.
        return new WordPronounceBinding((LinearLayout) view,
                (LinearLayout) find(view, R.id.ad_frame), (EditText) find(view, R.id.et_input),
                find(view, R.id.btn_speak), find(view, R.id.btn_paste), find(view, R.id.btn_mic),
                find(view, R.id.btn_back));
    }

    @NonNull
    private static View find(@NonNull View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return child;
    }
}
