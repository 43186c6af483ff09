/*
 * Binds the main content screen, gathering the header icon, the card, the Lottie animation view,
 * the tab strip and the ViewPager2 page host into one object. inflate builds the layout and
 * delegates to bind, which resolves every child once. Callers then use the public fields, and
 * reach the root only through getRoot, since its field is private.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** ViewBinding of layout/content_main. */
public final class ContentMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final ViewPager2 pagerContent;

    @NonNull
    public final MaterialCardView cardMain;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TabLayout tabStrip;

    private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon, @NonNull ViewPager2 pagerContent, @NonNull MaterialCardView cardMain, @NonNull LottieAnimationView animationView, @NonNull TabLayout tabStrip) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.pagerContent = pagerContent;
        this.cardMain = cardMain;
        this.animationView = animationView;
        this.tabStrip = tabStrip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. The return value is then the inflated root itself, not
        // the parent.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout breaks this cast. The five children are looked up by
        // id in the same order as the constructor's parameters.
        return new ContentMainBinding((LinearLayout) rootView,
                RequiredViews.find(rootView, R.id.image_icon),
                RequiredViews.find(rootView, R.id.pager_content),
                RequiredViews.find(rootView, R.id.card_main),
                RequiredViews.find(rootView, R.id.animation_view),
                RequiredViews.find(rootView, R.id.tab_strip));
    }
}
