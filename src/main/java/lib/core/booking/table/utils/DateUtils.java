package lib.core.booking.table.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and parses the booking screens' dates with a given pattern, e.g. "dd/MM/yyyy".
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The date written with the pattern; a null date gives an empty string.
     */
    public static String format(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static String formatDate(String pattern, Date date) {
        return format(pattern, date);
    }

    /**
     * The date the text holds in the pattern, or null when it is empty or does not match.
     */
    public static Date parseDate(String pattern, String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
