/*
 * Builds request pieces for booking calls: a query suffix naming the source and Android release,
 * plus list parameters and headers that each start from NetworkUtils.getLocaleParams().
 */
package booking.util;

import android.os.Build;

import app.booking.request.BookingHistoryRequest;
import app.config.token.NetworkUtils;
import app.utils.Prefs;

import java.util.Map;

public class BookingConstants {
    /**
     * Begins with "&", so it must follow a URL that already has a query string.
     */
    public static final String sourceVersionQuery =
            "&source=" + "android_market" + "&version=" + Build.VERSION.RELEASE;
    public static Map<String, String> buildListParams(BookingHistoryRequest request) {
        Map<String, String> params = NetworkUtils.getLocaleParams();
        params.put("type", "all");
        params.put("requires_user_info", "1");
        params.put("offset", String.valueOf(request.getOffset()));
        params.put("res_id", String.valueOf(request.getResId()));
        return params;
    }

    public static Map<String, String> buildHeaders() {
        Map<String, String> headers = NetworkUtils.getLocaleParams();
        // The uuid is empty when the "app_id" preference is unset.
        headers.put("uuid", Prefs.getString("app_id", ""));
        headers.put("source", "android_market");
        headers.put("version", Build.VERSION.RELEASE);
        return headers;
    }
}
