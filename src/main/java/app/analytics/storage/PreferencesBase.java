/*
 * Subclasses name the file and supply the context. getPreferences opens that private file on each
 * call, and putLong3 stores one long with apply, which writes to disk asynchronously.
 */
package app.analytics.storage;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferencesBase {

    public abstract String getPreferencesName();

    public abstract Context getContext();

    public final SharedPreferences getPreferences() {
        return getContext().getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
    }

    public void putLong3(String key, long value) {
        getPreferences().edit().putLong(key,value).apply();
    }

}
