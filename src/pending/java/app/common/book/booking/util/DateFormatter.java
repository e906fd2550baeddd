package app.common.book.booking.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the booking screens to and from text, with a pattern of SimpleDateFormat.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** The date in the pattern; "" for no date. */
    public static String format(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** The date that the text stands for in the pattern; null when it does not match. */
    public static Date parse(String pattern, String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
