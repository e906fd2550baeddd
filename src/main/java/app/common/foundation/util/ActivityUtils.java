package app.common.foundation.util;

import android.content.Context;
import android.content.Intent;

import com.application.zomato.activities.Splash;

import com.zomato.commons.logging.ZCrashLogger;

/**
 * Activity helpers that need only a context.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Starts the app again from the launcher screen, in a fresh task, clearing what was open. */
    public static void restartApp(Context context) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(context, Splash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
        }
    }
}
