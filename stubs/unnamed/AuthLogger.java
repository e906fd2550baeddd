package unnamed;

import android.util.Log;

import amazonpay.silentpay.d;

/**
 * Stand-in for the Amazon Pay silentpay SDK's logger (not served by any registry): errors and
 * events go to logcat; nothing is sent.
 */
public class AuthLogger {

    public static void logError(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }

    public static void logEvent(d.a event) {
        Log.i("AmazonPay", event.name());
    }
}
