package app.book.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the booking slot pickers, in the device's default locale.
 */
public class DateUtils {

    /**
     * Formats the date with the given pattern, e.g. "EEEE" gives the weekday name and "d MMM"
     * gives "9 Mar".
     */
    public static String formatDate(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Parses text with the given pattern; text that does not match gives null.
     */
    public static Date parseDate(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
