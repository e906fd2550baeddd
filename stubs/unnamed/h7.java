package unnamed;

import android.util.Log;

import amazonpay.silentpay.d;

/**
 * Stand-in for an Amazon Pay silentpay SDK internal (not served by any registry), under its shrunk
 * name: the client in use (a_4) and the SDK's debug log (d).
 */
public class h7 {

    public static d a_4;

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
