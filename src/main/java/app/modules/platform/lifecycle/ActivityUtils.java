package app.modules.platform.lifecycle;

import android.app.Activity;

/**
 * Lifecycle checks on an activity.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * True while the activity exists and is neither finishing nor destroyed.
     */
    public static boolean isActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
