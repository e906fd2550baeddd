package com.akamai.android.utils;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * General purpose utility class intended to hold static helper functions that are commonly used in various places and can be considered of
 * general use
 */
@AkamaiInternal
public class AkaCommonUtils {

    /**
     * @return Current time in UTC
     */
    @Keep
    @AkamaiInternal
    public static long getCurrentUTCTimeInMillis() {
        // The time zone does not affect getTimeInMillis, which is always milliseconds since the
        // epoch.
        return Calendar.getInstance(TimeZone.getTimeZone("utc")).getTimeInMillis();
    }
}
