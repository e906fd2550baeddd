package k7.a;

import android.content.Context;

/**
 * Stand-in for the Amazon Pay silentpay SDK's caller lookup (not served by any registry), under the
 * SDK's shrunk names: the package name of the app that asks for authorization.
 */
public class b {

    public static String a(Context context) {
        return context.getPackageName();
    }
}
