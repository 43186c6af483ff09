/*
 * Runs a four-step guided tour over the main activity's bottom-bar cells tv_1 to tv_4. Each step
 * uses its own inflated view, which has a skip control and a button. A button dismisses only its
 * own target, while any skip dismisses all four and sets the activity's isTourSkipped flag first.
 * When the sequence finishes, the current page's help is shown unless the tour was skipped, and
 * "MainTutorial" is marked in prefs so that onCreate does not run the tour again. It needs the
 * activity's views and prefs to be set, which is true once onCreate has returned.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities;

import util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

import androidx.core.content.ContextCompat;

import tour.TourSequence;
import tour.TourTarget;

public class TutorialRunnable implements Runnable {
    private final NewMainActivity activity;

    public TutorialRunnable(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Highlight radius is 130 on tablets and 80 otherwise.
        float radius = AppUtils.isTablet(activity.context) ? 130f : 80f;
        LayoutInflater inflater = LayoutInflater.from(activity.context);
        View view1 = inflater.inflate(R.layout.layout_target_main_trans, null);
        View view2 = inflater.inflate(R.layout.layout_target_main_voice, null);
        View view3 = inflater.inflate(R.layout.layout_target_main_doc, null);
        View view4 = inflater.inflate(R.layout.layout_target_main_textconv, null);

        TourTarget tapTarget1 = new TourTarget.Builder(activity.context)
                .target(activity.findViewById(R.id.tv_1))
                .radius(radius)
                .customView(view1)
                .build();
        TourTarget tapTarget2 = new TourTarget.Builder(activity.context)
                .target(activity.findViewById(R.id.tv_2))
                .radius(radius)
                .customView(view2)
                .build();
        TourTarget tapTarget3 = new TourTarget.Builder(activity.context)
                .target(activity.findViewById(R.id.tv_3))
                .radius(radius)
                .customView(view3)
                .build();
        TourTarget tapTarget4 = new TourTarget.Builder(activity.context)
                .target(activity.findViewById(R.id.tv_4))
                .radius(radius)
                .customView(view4)
                .build();
        // The four skip handlers all end in dismissAllAndMark, so skipping from any step has the
        // same effect.
        view1.findViewById(R.id.tv_skip).setOnClickListener(v -> {
            skipFirstTarget(tapTarget1, tapTarget2, tapTarget3, tapTarget4, v);
        });
        view2.findViewById(R.id.tv_skip).setOnClickListener(v -> {
            skipSecondTarget(tapTarget1, tapTarget2, tapTarget3, tapTarget4, v);
        });
        view3.findViewById(R.id.tv_skip).setOnClickListener(v -> {
            skipThirdTarget(tapTarget1, tapTarget2, tapTarget3, tapTarget4, v);
        });
        view4.findViewById(R.id.tv_skip).setOnClickListener(v -> {
            skipFourthTarget(tapTarget1, tapTarget2, tapTarget3, tapTarget4, v);
        });
        // Each button dismisses only its own target.
        view1.findViewById(R.id.button).setOnClickListener(v -> {
            dismissFirstTarget(tapTarget1, v);
        });
        view2.findViewById(R.id.button).setOnClickListener(v -> {
            dismissSecondTarget(tapTarget2, v);
        });
        view3.findViewById(R.id.button).setOnClickListener(v -> {
            dismissThirdTarget(tapTarget3, v);
        });
        view4.findViewById(R.id.button).setOnClickListener(v -> {
            dismissFourthTarget(tapTarget4, v);
        });

        // Targets run in page order: translator, voice, doc, text conversion. onStep does nothing,
        // and onFinish runs finishTutorial, which is the only place the shown-flag is written.
        TourSequence.from(activity.context)
                .outerCircleColor(ContextCompat.getColor(activity.context, R.color.background))
                .delay(500L)
                .interpolator(new DecelerateInterpolator(2.0f))
                .targets(new TourTarget[]{tapTarget1, tapTarget2, tapTarget3, tapTarget4})
                .cancelable(false)
                .onStep(TutorialRunnable::onTargetStep)
                .onFinish(this::finishTutorial)
                .start();
    }

    public static void onTargetStep() {
    }

    /**
     * Errors from dismissing are printed and ignored, so a failed skip leaves the flag already
     * set.
     */
    private void skipFirstTarget(TourTarget tapTarget1, TourTarget tapTarget2, TourTarget tapTarget3, TourTarget tapTarget4, View v) {
        try {
            // The skip handlers run the same routine.
            dismissAllAndMark(tapTarget1, tapTarget2, tapTarget3, tapTarget4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void skipSecondTarget(TourTarget tapTarget1, TourTarget tapTarget2, TourTarget tapTarget3, TourTarget tapTarget4, View v) {
        try {
            dismissAllAndMark(tapTarget1, tapTarget2, tapTarget3, tapTarget4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void skipThirdTarget(TourTarget tapTarget1, TourTarget tapTarget2, TourTarget tapTarget3, TourTarget tapTarget4, View v) {
        try {
            dismissAllAndMark(tapTarget1, tapTarget2, tapTarget3, tapTarget4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void skipFourthTarget(TourTarget tapTarget1, TourTarget tapTarget2, TourTarget tapTarget3, TourTarget tapTarget4, View v) {
        try {
            dismissAllAndMark(tapTarget1, tapTarget2, tapTarget3, tapTarget4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view argument is unused; only the given target is dismissed.
     */
    public static void dismissFirstTarget(TourTarget tapTarget1, View v) {
        tapTarget1.dismiss();
    }

    public static void dismissSecondTarget(TourTarget tapTarget2, View v) {
        tapTarget2.dismiss();
    }

    public static void dismissThirdTarget(TourTarget tapTarget3, View v) {
        tapTarget3.dismiss();
    }

    public static void dismissFourthTarget(TourTarget tapTarget4, View v) {
        tapTarget4.dismiss();
    }

    /**
     * The prefs mark is written in both the skipped and the completed case, so the tour appears
     * once either way.
     */
    private void finishTutorial() {
        // The page's own help is shown only when the tour was not skipped
        if (!activity.isTourSkipped && activity.currentPage != null) {
            activity.currentPage.showHelp();
        }
        activity.prefs.markShown("MainTutorial");
    }

    public final void dismissAllAndMark(TourTarget tapTarget1, TourTarget tapTarget2, TourTarget tapTarget3, TourTarget tapTarget4) {
        // Flagged first: dismissing the last target ends the tour, and finishTutorial reads the flag.
        activity.isTourSkipped = true;
        tapTarget1.dismiss();
        tapTarget2.dismiss();
        tapTarget3.dismiss();
        tapTarget4.dismiss();
    }
}
