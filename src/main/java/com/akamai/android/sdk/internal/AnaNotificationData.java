/*
 * Parses a JSON notification payload and keeps only the numeric value under the configuration key
 * as a config timestamp.
 */
package com.akamai.android.sdk.internal;

import android.text.TextUtils;

import com.akamai.android.sdk.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class AnaNotificationData
{
    public static final String NOTIFICATION_KEY = "mapsdk";
    private long configTimeStamp = 0;

    private static final String CONFIG_DATA = "configuration";

    /**
     * Empty input, a missing or null configuration entry, a non-numeric value or malformed JSON
     * all leave the timestamp at 0; the JSON error is logged, not thrown. For
     * {"configuration":12345} the result is 12345.
     */
    public AnaNotificationData(String pData)
    {
        try
        {
            if (!TextUtils.isEmpty(pData))
            {
                JSONObject jObj = new JSONObject(pData);
                if (jObj.has(CONFIG_DATA) && !jObj.isNull(CONFIG_DATA))
                {
                    configTimeStamp = jObj.getLong(CONFIG_DATA);
                    Logger.dd("AnaNotificationData: configTimeStamp ", configTimeStamp);
                }
            }
        } catch (JSONException e)
        {
            Logger.d("AnaNotificationData: exception ", e);
        }
    }

    public long getConfigTimeStamp()
    {
        return configTimeStamp;
    }
}
