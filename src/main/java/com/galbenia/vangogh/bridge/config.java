/*
 * Exposes native methods for checking switches, loading default config and reading named values.
 */
package com.galbenia.vangogh.bridge;

public class config {
    public static native int isSwitchOn(String key);
    public static native void loadDefaultConfig();
    public static native String getInfoByName(String key);
}
