package com.akamai.android.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's helpers that several of its classes share.
 */
public final class AnaUtils {
    /** The file that holds the SDK's own settings (storage choice, encryption, network thresholds). */
    public static final String SDK_PREFERENCES = "com_akamai_sdk_internal";

    private AnaUtils() {
    }

    /** The SDK's private preferences, kept apart from the host app's. */
    public static SharedPreferences getSDKSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(SDK_PREFERENCES, Context.MODE_PRIVATE);
    }
}
