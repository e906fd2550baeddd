package app.util.activity;

import android.app.Activity;

/**
 * Tells whether an activity can still show results: it exists and is neither finishing nor
 * destroyed.
 */
public final class ActivityAliveChecker {

    private ActivityAliveChecker() {
    }

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
