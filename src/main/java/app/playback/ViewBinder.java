/*
 * Callback that attaches a ViewTarget to a given Android View.
 */
package app.playback;

import android.view.View;

public interface ViewBinder {
    void bindView(ViewTarget target, View view);
}
