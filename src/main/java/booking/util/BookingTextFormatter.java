/*
 * Text helpers for booking screens: splitting off the last space-separated word, and turning a
 * booking's raw date-time into a localized "date at time" string.
 */
package booking.util;

import android.text.TextUtils;

import com.zomato.android.book.R;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.commons.logging.ZCrashLogger;

import app.utils.ResourceHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BookingTextFormatter {
    /**
     * Returns the text after the last space, so "table for two" gives "two"; input with no space,
     * such as "two", gives "" rather than the word. str must not be null, since trim runs first.
     */
    public static String getLastWord(String str) {
        str = str.trim();
        if (!TextUtils.isEmpty(str) && str.lastIndexOf(' ') != -1) {
            str = str.substring(str.lastIndexOf(' ') + 1);
            return str.trim();
        } else {
            return "";
        }
    }

    /**
     * Keeps the text before the last space, so "table for two" gives "table for"; a single word
     * comes back unchanged and blank input gives "".
     */
    public static String removeLastWord(String str) {
        str = str.trim();
        if (!TextUtils.isEmpty(str)) {
            int space = str.lastIndexOf(' ');
            if (space != -1) {
                str = str.substring(0, space);
                return str.trim();
            }
            return str;
        }
        return "";
    }

    /**
     * A missing booking time leaves rawDatetime empty, which fails the yyyy-MM-dd HH:mm:ss parse;
     * the exception is logged and "" is returned.
     */
    public static String formatBookingTime(BookingDetails bookingDetails) {
        if (bookingDetails == null) {
            return "";
        }
        String formattedBookingTime = "";
        String rawDatetime = "";
        if (bookingDetails.getBookingTime() != null) {
            rawDatetime = bookingDetails.getBookingTime().getRawDateTime();
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date datetime = sdf.parse(rawDatetime);
            String formattedDate = DateFormatHelper.formatDate("MMMM dd, yyyy", datetime);
            String formattedTime = DateFormatHelper.formatDate("hh:mm a", datetime);
            formattedBookingTime = ResourceHelper.getStringWithArgs(R.string.book_kit_time_at, formattedDate, formattedTime);
        } catch (ParseException e) {
            ZCrashLogger.logException(e);
        }

        return formattedBookingTime;
    }
}
