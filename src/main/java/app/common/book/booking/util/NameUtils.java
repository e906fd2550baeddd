package app.common.book.booking.util;

import android.text.TextUtils;

/**
 * Splits a diner's full name into the first and last names that booking requests take.
 */
public final class NameUtils {

    private NameUtils() {
    }

    /** The first word of the name; "" for no name. */
    public static String getFirstName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String trimmed = name.trim();
        int space = trimmed.indexOf(' ');
        return space < 0 ? trimmed : trimmed.substring(0, space);
    }

    /** All after the first word; "" when the name has one word. */
    public static String getLastName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String trimmed = name.trim();
        int space = trimmed.indexOf(' ');
        return space < 0 ? "" : trimmed.substring(space + 1).trim();
    }
}
