package amazonpay.silentpay;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Amazon Pay silentpay SDK's client singleton (not served by any registry), under
 * the SDK's shrunk names: b holds the one instance weakly; a names the events that the SDK logs.
 */
public class d {

    public enum a {
        AUTHORIZE_RESPONSE_PARSING_FAILED
    }

    public static WeakReference<d> b = new WeakReference<>(null);

    public final Context context;

    public d(Context context) {
        this.context = context.getApplicationContext();
    }
}
