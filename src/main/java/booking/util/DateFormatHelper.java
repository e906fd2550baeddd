/*
 * Formats and parses dates with a pattern and the default locale, logging any exception and
 * returning "" or null instead of throwing, so callers of parseDate must handle null.
 */
package booking.util;

import com.zomato.commons.logging.ZCrashLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatHelper {
    public static String formatDate(String format, Date date) {
        try {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between callers.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return "";
        }
    }

    public static Date parseDate(String format, String value) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
            return simpleDateFormat.parse(value);
        } catch (Exception e) {
            ZCrashLogger.logException(e);
            return null;
        }
    }
}
