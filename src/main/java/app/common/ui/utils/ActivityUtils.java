package app.common.ui.utils;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * An activity that is null, finishing or destroyed can no longer show UI.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return app.common.ui.ActivityUtils.isFinishingOrDestroyed(activity);
    }
}
