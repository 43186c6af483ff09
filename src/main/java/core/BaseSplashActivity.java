/*
 * Keeps the old screens' activity and context fields pointing at the screen, and by default
 * finishes when setupContent is called.
 */
package core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.base.BaseActivity;

/**
 * The old version's base of its splash (Splash2) and home (NewMainActivity) over this version's
 * app.base.BaseActivity, which also fills myPref, interAppController and internetController: the
 * screen under the names the old screens use, activity and context.
 */
public abstract class BaseSplashActivity extends BaseActivity {
    public Activity activity;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both are set before super.onCreate, so they are non-null for anything BaseActivity's
        // onCreate triggers.
        activity = this;
        context = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupContent() {
        finish();
    }
}
