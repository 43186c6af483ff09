/*
 * Holds a step's views and a one-shot dismiss hook. TourSequence sets onDismiss when it shows the
 * step, and the Builder collects the values for the private constructor.
 */
package tour;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One step of the old home's coach-mark tour: a view to point at (its highlight radius) and the
 * explanation view shown over the screen. dismiss() removes it and lets TourSequence go on.
 */
public class TourTarget {
    final View target;
    final float radius;
    final View customView;
    /**
     * TourSequence, in the same package, sets this to move the tour on.
     */
    Runnable onDismiss;
    private boolean dismissed;

    private TourTarget(View target, float radius, View customView) {
        this.target = target;
        this.radius = radius;
        this.customView = customView;
    }

    public void dismiss() {
        // The flag makes dismiss() act once, so a second call neither removes the view nor
        // advances the tour again. A target dismissed before its turn is skipped by TourSequence.
        if (dismissed) return;
        dismissed = true;
        // Removal is skipped when the view was never added, as for a target dismissed before it
        // was shown.
        if (customView.getParent() != null) ((ViewGroup) customView.getParent()).removeView(customView);
        if (onDismiss != null) onDismiss.run();
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public static class Builder {
        private View target;
        private float radius;
        private View customView;

        public Builder(Context context) {
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder radius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder customView(View customView) {
            this.customView = customView;
            return this;
        }

        public TourTarget build() {
            return new TourTarget(target, radius, customView);
        }
    }
}
