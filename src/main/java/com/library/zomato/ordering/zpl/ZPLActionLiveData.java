/*
 * A single app-wide LiveData that carries action strings. refreshHome emits "refresh_home" to
 * observers, and clear emits an empty string so that observers can tell the action was consumed.
 */
package com.library.zomato.ordering.zpl;

import androidx.lifecycle.LiveData;

public class ZPLActionLiveData extends LiveData<String> {
    public static final String ACTION_REFRESH_HOME = "refresh_home";
    private static ZPLActionLiveData sInstance;

    /**
     * Creates the shared instance on the first call, and returns that same instance after that.
     */
    public static ZPLActionLiveData get() {
        if (sInstance == null) {
            sInstance = new ZPLActionLiveData();
        }
        return sInstance;
    }

    public void refreshHome() {
        setValue(ACTION_REFRESH_HOME);
    }

    public void clear() {
        setValue("");
    }
}
