package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (firebase-config is served by no registry here). No
 * server is reached: a key reads as the default the app set for it (setDefaultsAsync, from a
 * defaults XML resource), else as Remote Config's own value for a missing long, 0, for a missing
 * boolean, false, and for a missing string, "".
 */
public class FirebaseRemoteConfig {

    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    /** A key's value: its default when the app set one, else the empty value. */
    public FirebaseRemoteConfigValue getValue(String key) {
        String value;
        synchronized (defaults) {
            value = defaults.get(key);
        }
        return value == null ? EMPTY_VALUE : new StringValue(value);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }

    /** Keeps the settings (the minimum fetch interval); nothing is fetched, so none other applies. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        configSettings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads the defaults from an XML resource of the application, in Remote Config's format
     * (&lt;defaultsMap&gt; holding &lt;entry&gt;&lt;key/&gt;&lt;value/&gt;&lt;/entry&gt; items), and
     * puts them in place of the defaults set before.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlResourceParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        read.put(key, value);
                    }
                    if ("entry".equals(parser.getName())) {
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /** A value held as text, read as the type asked for as Remote Config reads it. */
    private static final class StringValue implements FirebaseRemoteConfigValue {
        private final String value;

        StringValue(String value) {
            this.value = value;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public boolean asBoolean() {
            String v = value.trim().toLowerCase();
            return v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on");
        }

        @Override
        public long asLong() {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return DEFAULT_VALUE_FOR_LONG;
            }
        }

        @Override
        public double asDouble() {
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                return DEFAULT_VALUE_FOR_LONG;
            }
        }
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
     * No server is reached: the fetch completes at once, fetching nothing, whatever the minimum
     * interval since the last fetch (in seconds).
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /**
     * Nothing is ever fetched, so there are no fetched values to activate: the task completes
     * with false, as Remote Config's does when the active values are already the newest.
     */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
