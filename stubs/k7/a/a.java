package k7.a;

import androidx.browser.customtabs.CustomTabsIntent;

import java.util.HashMap;
import java.util.Map;

import amazonpay.silentpay.c;

/**
 * Stand-in for the Amazon Pay silentpay SDK's request state (not served by any registry), under the
 * SDK's shrunk names: the custom tab to open (a), the calling app's package (b), the operation in
 * progress (c) and when each operation started (d).
 */
public class a {

    public static CustomTabsIntent a;

    public static String b;

    public static c.a c;

    public static final Map<c.a, Long> d = new HashMap<>();
}
