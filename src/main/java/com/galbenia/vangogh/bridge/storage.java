/*
 * Exposes native methods to set and read global string values by key.
 */
package com.galbenia.vangogh.bridge;

public class storage {
    public static native void globalSet(String key,String value);
    public static native String globalGet(String key);
}
