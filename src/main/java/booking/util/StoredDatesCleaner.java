/*
 * Blanks every preference whose key is listed, comma-separated, under "dates", then blanks that
 * list; an empty list does nothing.
 */
package booking.util;

import app.utils.Prefs;

public class StoredDatesCleaner extends Prefs {

    public static void clearStoredDates() {
        String storedDates = Prefs.getString("dates", "");
        if (!storedDates.isEmpty()) {
            String[] dates = storedDates.split(",");
            for (String key : dates) {
                Prefs.putString(key, "");
            }

            Prefs.putString("dates", "");
        }
    }

}
