/*
 * Binds the alert layout's WebView and ProgressBar under a FrameLayout root. Both inflate methods
 * create the layout and hand it to bind. bind looks up both views before checking either and
 * refuses to build the binding if one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/**
 * Typed references for the alert layout, the privacy-policy page: its WebView and the progress
 * bar shown until the page has loaded.
 */
public final class AlertBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar progressBar;

    private AlertBinding(@NonNull FrameLayout rootView, @NonNull WebView webView,
                         @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertBinding bind(@NonNull View view) {
        // Both lookups run before any check, so the second search happens even when the first has
        // already failed.
        WebView webView = ViewBindings.findChildViewById(view, R.id.webView);
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
        if (webView == null || progressBar == null) {
            // When both views are absent, webView is tested first, so the message names the
            // webView id. The progressBar id is reported only when the WebView was found.
            int id = webView == null ? R.id.webView : R.id.progressBar;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The cast requires the root to be a FrameLayout.
        return new AlertBinding((FrameLayout) view, webView, progressBar);
    }
}
