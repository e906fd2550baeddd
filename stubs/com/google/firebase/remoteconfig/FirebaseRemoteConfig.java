package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config (firebase-config is served by no registry here). No
 * server is reached and the app sets no defaults, so every key reads as Remote Config's own
 * value for a missing long, 0, for a missing boolean, false, and for a missing string, "".
 */
public class FirebaseRemoteConfig {

    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    public static final String DEFAULT_VALUE_FOR_STRING = "";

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

    /** A key's value; with no server and no defaults every key holds the empty value. */
    public FirebaseRemoteConfigValue getValue(String key) {
        return EMPTY_VALUE;
    }

    private static final FirebaseRemoteConfigValue EMPTY_VALUE = new FirebaseRemoteConfigValue() {
        @Override
        public String asString() {
            return DEFAULT_VALUE_FOR_STRING;
        }

        @Override
        public boolean asBoolean() {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }

        @Override
        public long asLong() {
            return DEFAULT_VALUE_FOR_LONG;
        }

        @Override
        public double asDouble() {
            return DEFAULT_VALUE_FOR_LONG;
        }
    };

    /**
     * Nothing is ever fetched, so there are no fetched values to activate: the task completes
     * with false, as Remote Config's does when the active values are already the newest.
     */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
