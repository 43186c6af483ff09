/*
 * The sequence is set up through chained setters and then started once. start() waits out the
 * delay on the main thread and calls next(), and each shown target's dismissal calls next() again.
 * index tracks the step on screen and is -1 before the first.
 */
package tour;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

/**
 * The old home's coach-mark tour: shows its targets' explanation views one after another over the
 * screen, tinted with the outer colour and faded in; the next one comes when the shown one is
 * dismissed, onStep runs after each, onFinish after the last. Not cancelable: only the targets'
 * own buttons end a step.
 */
public class TourSequence {
    private final Activity activity;
    private int outerColor;
    private long delay;
    private Interpolator interpolator;
    private TourTarget[] targets = new TourTarget[0];
    private Runnable onStep, onFinish;
    private int index = -1;

    private TourSequence(Activity activity) {
        this.activity = activity;
    }

    public static TourSequence from(Context context) {
        // The context must be an Activity, because steps are added to its window's decor view; any
        // other context makes this cast throw.
        return new TourSequence((Activity) context);
    }

    public TourSequence outerCircleColor(int color) {
        outerColor = color;
        return this;
    }

    public TourSequence delay(long millis) {
        delay = millis;
        return this;
    }

    public TourSequence interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public TourSequence targets(TourTarget[] targets) {
        this.targets = targets;
        return this;
    }

    public TourSequence cancelable(boolean cancelable) {
        return this;
    }

    public TourSequence onStep(Runnable onStep) {
        this.onStep = onStep;
        return this;
    }

    public TourSequence onFinish(Runnable onFinish) {
        this.onFinish = onFinish;
        return this;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).postDelayed(this::next, delay);
    }

    private void next() {
        // onStep is skipped on the first call, when nothing has been shown yet, so it runs once
        // for each finished step and, after the last one, just before onFinish.
        if (index >= 0 && onStep != null) onStep.run();
        index++;
        // Targets dismissed together (skip) are passed over.
        while (index < targets.length && targets[index].isDismissed()) index++;
        // With no targets, or all of them already dismissed, onFinish runs as soon as the delay
        // ends.
        if (index >= targets.length) {
            if (onFinish != null) onFinish.run();
            return;
        }
        TourTarget target = targets[index];
        // This links the chain: the target's dismiss() calls next() for the following step.
        target.onDismiss = this::next;
        target.customView.setBackgroundColor(outerColor);
        // The view starts invisible and full-screen in the decor view, then fades to full opacity
        // with the chosen interpolator.
        target.customView.setAlpha(0f);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(target.customView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        target.customView.animate().alpha(1f).setInterpolator(interpolator).start();
    }
}
