/*
 * Inflates the rate_dialog layout, or wraps one already inflated, and exposes its seven child
 * views as typed final fields. Both inflate overloads end in bind, which looks up each id through
 * RequiredViews and passes the results to the private constructor. An instance therefore exists
 * only when every view was found. The root must be a LinearLayout, and callers work with getRoot()
 * and the public fields directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/rate_dialog. */
public final class RateDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCross;

    @NonNull
    public final ImageView ivEmoji;

    /**
     * Typed as LottieAnimationView, so the element with id animation_view must be that class or a
     * subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView tvRatingText;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Button btnDismiss;

    private RateDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCross, @NonNull ImageView ivEmoji, @NonNull LottieAnimationView animationView, @NonNull TextView tvRatingText, @NonNull RatingBar ratingBar, @NonNull Button btnSubmit, @NonNull Button btnDismiss) {
        this.rootView = rootView;
        this.ivCross = ivCross;
        this.ivEmoji = ivEmoji;
        this.animationView = animationView;
        this.tvRatingText = tvRatingText;
        this.ratingBar = ratingBar;
        this.btnSubmit = btnSubmit;
        this.btnDismiss = btnDismiss;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false for attach even when the caller asks to attach: with true it
        // would return parent instead of the inflated root, and bind would cast and search the
        // wrong view. Passing parent still lets the root's layout_ attributes resolve. The root is
        // then attached by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.rate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RateDialogBinding bind(@NonNull View rootView) {
        return new RateDialogBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.iv_cross),
                RequiredViews.find(rootView, R.id.iv_emoji),
                RequiredViews.find(rootView, R.id.animation_view),
                RequiredViews.find(rootView, R.id.tv_rating_text),
                RequiredViews.find(rootView, R.id.rating_bar),
                RequiredViews.find(rootView, R.id.btn_submit),
                RequiredViews.find(rootView, R.id.btn_dismiss));
    }
}
