package unnamed;

import android.util.Log;

/**
 * Logging for the Amazon sign-in classes.
 */
public final class LogUtil {
    public static final String LOG_TAG = "AmazonAuth";

    private LogUtil() {
    }

    /** Logs an error with the detail that explains it (a uri, a response...). */
    public static void logError(String tag, String message, String detail, Throwable error) {
        Log.e(tag, message + ": " + detail, error);
    }
}
