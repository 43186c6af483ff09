/*
 * Contract for a target that exposes an Android View, binds typed data to it through a weakly held
 * Context, and can be reset or released.
 */
package app.playback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.view.Attachable;

import java.lang.ref.WeakReference;

public interface ViewTarget<T> extends Attachable {


    View getView();

    void reset();

    void setBackground(Drawable bg);

    void bind(T t, WeakReference<Context> contextRef, boolean isSmall);

    void setVisible(boolean visible);

    void release();
}
