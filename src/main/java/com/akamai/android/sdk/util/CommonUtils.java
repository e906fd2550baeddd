package com.akamai.android.sdk.util;

/**
 * General purpose utility class intended to hold static helper functions that
 * are commonly used in various places and can be considered of general use.
 *
 */

public class CommonUtils {
    public static final String DEV = "dev";
    public static final String TRIAL = "trial";
    public static final String MOCK = "mock";
    public static final String PRODUCTION = "production";


    /**
     * Appends a key-value pair to a StringBuilder unless it is the first element in the list. This
     * aids in creating CSV strings while iterating elements. The key and value are separated by a
     * ':' and the lines will be separated by a ',' char.
     * @param sb StringBuilder to which data should be appended
     * @param key key
     * @param value mapping to the key
     */
    public static void append(StringBuilder sb, String key, Object value) {
        append(sb, key, value, false);
    }

    /**
     * Appends a key-value pair to a StringBuilder unless it is the first element in the list. This
     * aids in creating CSV strings while iterating elements. The key and value are separated by a
     * ':' and the lines will be separated by a ',' char.
     * @param sb StringBuilder to which data should be appended
     * @param key key
     * @param value mapping to the key
     *
     */
    public static void append(StringBuilder sb, String key, Object value, boolean addLineFeed) {
        // The separator is added only after the first pair; with a line feed, e.g. "a: 1, \nb: 2".
        if (sb.length() != 0) {
            sb.append(", ");
            if (addLineFeed) {
                sb.append('\n');
            }
        }
        sb.append(key);
        sb.append(": ");
        sb.append(value);
    }
}
