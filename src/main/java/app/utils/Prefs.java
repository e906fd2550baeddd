/*
 * Static access to one SharedPreferences instance, assigned from outside through the public prefs
 * field. While prefs is null the getters return the caller's default and the setters do nothing.
 * Each setter opens its own editor and applies it, so every put is a separate asynchronous write;
 * the numbered setters forward unchanged.
 */
package app.utils;

import android.content.SharedPreferences;

import java.util.Set;

public class Prefs {

    public static SharedPreferences prefs;

    /**
     * Unlike the getters, hasPref and hasKey need prefs set, since they call it without a null
     * check.
     */
    public static boolean hasPref(String key) {
        return prefs.contains(key);
    }

    public static boolean hasKey(String key) {
        return prefs.contains(key);
    }


    /**
     * Empty string when app_id is absent or prefs is unset.
     */
    public static String getAppId() {
        return getString("app_id", "");
    }

    public static boolean getBoolean(String boolNameToGet, boolean defaultValue) {
        if (prefs != null) {
            // SharedPreferences getters throw ClassCastException when the key holds a value of
            // another type, so each key must keep one type.
            return prefs.getBoolean(boolNameToGet, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static float getFloat(String floatNameToGet, float defaultValue) {
        if (prefs != null) {
            return prefs.getFloat(floatNameToGet, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static int getInt(String intNameToGet, int defaultValue) {
        if (prefs != null) {
            return prefs.getInt(intNameToGet, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static long getLong(String longNameToGet, long defaultValue) {
        if (prefs != null) {
            return prefs.getLong(longNameToGet, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static String getString(String strNameToGet, String defaultValue) {
        if (prefs != null) {
            return prefs.getString(strNameToGet, defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * A null defaultValues is allowed and is returned when the key is absent.
     */
    public static Set<String> getStringSet(String key, Set<String> defaultValues) {
        if (prefs != null) {
            return prefs.getStringSet(key, defaultValues);
        } else {
            return defaultValues;
        }
    }

    /**
     * 0 when uid was never stored or prefs is unset.
     */
    public static int getUid() {
        return Prefs.getInt("uid", 0);
    }

    /**
     * synchronized on the Prefs class orders the setters against one another, but not against the
     * getters or removePref.
     */
    public static synchronized void putBoolean(String boolNameToPut, boolean valueToPut) {
        if (prefs != null) {
            // apply updates the in-memory map at once and writes to disk in the background, so an
            // immediate get sees the new value.
            prefs.edit().putBoolean(boolNameToPut, valueToPut).apply();
        }
    }

    public static synchronized void putFloat(String floatNametoPut, float valueToPut) {
        if (prefs != null) {
            prefs.edit().putFloat(floatNametoPut, valueToPut).apply();
        }
    }

    public static synchronized void putInt(String intNametoPut, int valueToPut) {
        if (prefs != null) {
            prefs.edit().putInt(intNametoPut, valueToPut).apply();
        }
    }

    public static synchronized void putLong(String longNametoPut, long valuetoPut) {
        if (prefs != null) {
            prefs.edit().putLong(longNametoPut, valuetoPut).apply();
        }
    }

    public static synchronized void putString(String strNametoPut, String valueToPut) {
        if (prefs != null) {
            prefs.edit().putString(strNametoPut, valueToPut).apply();
        }
    }

    public static synchronized void putStringSet(String key, Set<String> values) {
        if (prefs != null) {
            prefs.edit().putStringSet(key, values).apply();
        }
    }

    public static void removePref(String key) {
        // Needs prefs set, as there is no null check; the removal is applied like a put.
        prefs.edit().remove(key).apply();
    }

    /*
     * The numbered names below are the forms in which much of the app's code calls the setters
     * above; each is the same setter.
     */

    public static void putBoolean2(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void putFloat2(String key, float value) {
        putFloat(key, value);
    }

    public static void putInt2(String key, int value) {
        putInt(key, value);
    }

    public static void putLong2(String key, long value) {
        putLong(key, value);
    }

    public static void putString2(String key, String value) {
        putString(key, value);
    }

    public static void putStringSet2(String key, Set<String> values) {
        putStringSet(key, values);
    }
}
