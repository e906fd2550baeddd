package booking.utils;

import android.text.TextUtils;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.BookingTime;

/**
 * The date line of a booking as the summary and history screens show it: "day month, time".
 */
public final class BookingFormatter {

    private BookingFormatter() {
    }

    /** The booking's day, month and time; "" without a booking or its time. */
    public static String getBookingDate(BookingDetails details) {
        if (details == null || details.getBookingTime() == null) {
            return "";
        }
        BookingTime bookingTime = details.getBookingTime();
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(bookingTime.getDay())) {
            builder.append(bookingTime.getDay());
        }
        if (!TextUtils.isEmpty(bookingTime.getMonth())) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(bookingTime.getMonth());
        }
        if (!TextUtils.isEmpty(bookingTime.getTime())) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(bookingTime.getTime());
        }
        return builder.toString();
    }

    /** The same line for a row of the booking history. */
    public static String getDateText(BookingDetails details) {
        return getBookingDate(details);
    }
}
