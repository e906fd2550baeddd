package app.utils

import android.content.SharedPreferences

/**
 * The app's settings store under the name most of its callers use: the same SharedPreferences as
 * [Prefs] (assigned when the application starts), so a value written through either reads back
 * through the other. Before the store is assigned, reads give their default and writes do nothing.
 */
object BasePreferencesManager {

    @JvmStatic
    fun getPrefs(): SharedPreferences = Prefs.prefs

    @JvmStatic
    fun contains(key: String): Boolean = Prefs.prefs?.contains(key) ?: false

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = Prefs.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = Prefs.getBoolean(key, defaultValue)

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = Prefs.getLong(key, defaultValue)

    @JvmStatic
    fun getStringSet(key: String, defaultValues: Set<String>): Set<String> =
        Prefs.getStringSet(key, defaultValues) ?: defaultValues

    @JvmStatic
    fun putString(key: String, value: String?) = Prefs.putString(key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = Prefs.putBoolean(key, value)

    @JvmStatic
    fun putLong(key: String, value: Long) = Prefs.putLong(key, value)

    @JvmStatic
    fun putFloat(key: String, value: Float) = Prefs.putFloat(key, value)

    @JvmStatic
    fun putStringSet(key: String, values: Set<String>) = Prefs.putStringSet(key, values)

    @JvmStatic
    fun remove(key: String) {
        Prefs.prefs?.edit()?.remove(key)?.apply()
    }
}
