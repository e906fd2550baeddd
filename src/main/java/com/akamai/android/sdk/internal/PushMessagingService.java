/*
 * Receives push message data from the host app and keeps the latest map in a static field. When
 * that map has a "mapsdk" entry, its value is passed to AkaBackgroundService to start a full sync.
 * Any other message is only logged.
 */
package com.akamai.android.sdk.internal;

import android.content.Context;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.Logger;

import app.util2.CommonHelpers;

import java.util.Map;

/**
 * This class implements a dispatcher to enable an app to pass received FCM messages.
 */

@Keep
@PublicApi
public class PushMessagingService {
    private static final String LOG_TAG = "PushMessagingService";
    /**
     * Holds the last map passed to onPushMessageReceived, including maps that trigger no sync; it
     * is null until the first call.
     */
    private static Map<String, String> mFirebaseMessage = null;

    @Keep
    @PublicApi
    public static Map<String, String> getFireBaseMessage() {
        return mFirebaseMessage;
    }

    @Keep
    @PublicApi
    public static void onPushMessageReceived(Context context, Map<String, String> messageData) {
        Logger.d("PushMessagingService onMessageReceived");
        mFirebaseMessage = messageData;
        // messageData must be non-null, since it is stored first and isEmpty is then called on it;
        // a "mapsdk" key mapped to null still triggers the sync with a null message.
        if (!mFirebaseMessage.isEmpty() && mFirebaseMessage.containsKey("mapsdk")) {
            String mapsdkMsg = mFirebaseMessage.get("mapsdk");
            Logger.dd(CommonHelpers.concatStrings("PushMessagingService: Fcm rcv Prepare " +
                    "sync ", mapsdkMsg));

            //message received. Trigger sync;
            AkaBackgroundService.getInstance(context).performFullSync(context, mapsdkMsg);
        } else {
            Logger.d("PushMessagingService: Not a sdk Fcm, skipping");

        }
    }
}
