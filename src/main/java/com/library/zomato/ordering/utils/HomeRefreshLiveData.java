/*
 * A single app-wide LiveData<String> used as a refresh signal. refreshHome sets an empty string on
 * the liveData of the HomeRefreshWrapper built around this instance, and observers treat that as a
 * cue to refresh.
 */
package com.library.zomato.ordering.utils;

import androidx.lifecycle.LiveData;

import app.location.HomeRefreshWrapper;
import app.location.RefreshListener;

public class HomeRefreshLiveData extends LiveData<String> {
    private static HomeRefreshLiveData sInstance;
    private RefreshListener mListener = new HomeRefreshWrapper(this);

    /**
     * Built lazily on the first call; each later call returns the same instance.
     */
    public static HomeRefreshLiveData get() {
        if (sInstance == null) {
            sInstance = new HomeRefreshLiveData();
        }
        return sInstance;
    }

    /**
     * The cast holds because mListener is private and is only ever given a HomeRefreshWrapper.
     */
    public void refreshHome() {
        ((HomeRefreshWrapper) this.mListener).liveData.setValue("");
    }
}
