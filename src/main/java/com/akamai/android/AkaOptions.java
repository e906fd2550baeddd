package com.akamai.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings the host app gives the Akamai SDKs (license keys, segments): read from the
 * application's manifest meta-data, else from a string resource of the same name.
 */
@Keep
@AkamaiInternal
public final class AkaOptions {

    private final Context mContext;
    private final Map<String, String> mValues;

    private AkaOptions(Context context, Map<String, String> values) {
        mContext = context;
        mValues = values;
    }

    @Keep
    @AkamaiInternal
    public static AkaOptions fromContext(Context context) {
        Map<String, String> values = new HashMap<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    Object value = metaData.get(key);
                    if (value != null) {
                        values.put(key, value.toString());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data: the string resources stay the only source
        }
        return new AkaOptions(context, values);
    }

    /** The option's value, or null when neither the meta-data nor the resources hold it. */
    @Keep
    @AkamaiInternal
    public String getValue(String key) {
        String value = mValues.get(key);
        if (value != null) {
            return value;
        }
        int id = mContext.getResources().getIdentifier(key, "string", mContext.getPackageName());
        return id == 0 ? null : mContext.getString(id);
    }
}
