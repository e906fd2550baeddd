/*
 * Picks a platform API level once, at class load: 16 (Jelly Bean) when the device runs API 22, and
 * 22 (Lollipop MR1) on any other level.
 */
package app.order.address.platform;

import android.os.Build;

public class ApiCompat {

    public static final int PLATFORM_VALUE;

    static {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            PLATFORM_VALUE = Build.VERSION_CODES.JELLY_BEAN;
        } else {
            PLATFORM_VALUE = Build.VERSION_CODES.LOLLIPOP_MR1;
        }
    }

}
