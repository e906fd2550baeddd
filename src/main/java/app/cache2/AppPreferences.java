package app.cache2;

import app.utils.Prefs;

public class AppPreferences extends Prefs {

    /**
     * The default is 0 when no uid has been stored.
     */
    public static int getUid2() {
        return Prefs.getInt("uid", 0);
    }

    /**
     * The signed-in user's id; 0 when no user is stored.
     */
    public static int getUserId() {
        return Prefs.getUid();
    }

    /** The signed-in user's id, under the name callers use. */
    public static int getCurrentUserId() {
        return getUserId();
    }
}
