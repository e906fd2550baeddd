/*
 * Animation that moves a ProgressBar's progress between two fractions of its maximum as time
 * advances.
 */
package app.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/**
 * Animating progress bar for progress bar between two values provided
 */

public class ProgressBarAnimation extends Animation {
    public ProgressBar progressBar;
    public float from;
    public float  to;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // Linear interpolation over fractions: from 0.2 to 0.8 at time 0.5 gives 0.5, which with a
        // max of 100 sets progress to 50.
        float value = from + (to - from) * interpolatedTime;
        progressBar.setProgress((int) ((value) * progressBar.getMax()));
    }
}
