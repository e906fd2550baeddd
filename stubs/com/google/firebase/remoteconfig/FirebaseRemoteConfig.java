package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config (firebase-config is served by no registry here). No
 * server is reached and the app sets no defaults, so every key reads as Remote Config's own
 * value for a missing long, 0, and for a missing boolean, false.
 */
public class FirebaseRemoteConfig {

    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public long getLong(String key) {
        return DEFAULT_VALUE_FOR_LONG;
    }

    public boolean getBoolean(String key) {
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    /**
     * Nothing is ever fetched, so there are no fetched values to activate: the task completes
     * with false, as Remote Config's does when the active values are already the newest.
     */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
