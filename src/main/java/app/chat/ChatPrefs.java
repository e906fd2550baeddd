/*
 * Reads chat settings from Prefs, defaulting to an empty token and version 3.0.0 when unset.
 */
package app.chat;

import app.utils.Prefs;

public class ChatPrefs {
    public static String getAccessToken() {
        return Prefs.getString("chat_access_token", "");
    }

    public static String getChatVersion() {
        return Prefs.getString("chat_version", "3.0.0");
    }
}
