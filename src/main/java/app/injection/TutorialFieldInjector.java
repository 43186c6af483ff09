/*
 * Static setters that store the tutorial screen's pager adapter and native ad requester.
 */
package app.injection;

import app.ads2.NativeAdRequester;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.tutorialActivity.ui.TutorialActivity;

import tutorial.TutorialAdapter;

/**
 * Setters for TutorialActivity's injected fields, each writing one field.
 */
public final class TutorialFieldInjector {
    /**
     * Stores the value as given, null included, and replaces any earlier one.
     */
    public static void injectMAdapter(
            TutorialActivity target,
            TutorialAdapter value
    ) {
        target.mAdapter = value;
    }

    /**
     * Independent of injectMAdapter, so the two may run in either order.
     */
    public static void injectAdPreLoad(
            TutorialActivity target,
            NativeAdRequester value
    ) {
        target.adPreLoad = value;
    }
}
