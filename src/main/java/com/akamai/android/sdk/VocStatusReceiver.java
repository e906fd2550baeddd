/*
 * Receives status broadcasts and turns each one into a call to one callback: onReceive ignores any
 * intent whose action differs, then picks the callback by which extra the intent carries. The
 * callbacks here only log through Logger with a LOG_TAG prefix, and they are public and non-final
 * so a subclass can override them to react. Each broadcast triggers at most one callback, chosen
 * by the order in which the extras are tested.
 */
package com.akamai.android.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;

import java.util.Arrays;

@PublicApi
@Keep
@Deprecated
public class VocStatusReceiver extends BroadcastReceiver {
    /**
     * Prefix for every log line written by the callbacks below.
     */
    private final String LOG_TAG = "VocStatusReceiver";
    
    @Deprecated
    @PublicApi
    @Keep
    public void onCacheSynchDone(Context context) {
        Logger.dd(LOG_TAG + ": " + " onCacheSynchDone ");
    }

    @Deprecated
    @PublicApi
    @Keep
    public void onCacheSynchStart(Context context) {
        Logger.dd(LOG_TAG + ": " + " onCacheSynchStart ");
    }

    @Deprecated
    @PublicApi
    @Keep
    public void onManifestDownloaded(Context context) {
        Logger.dd(LOG_TAG + ": " + " On Manifest Downloaded");
    }

    @Deprecated
    @PublicApi
    @Keep    
    public void onNetworkQualityStatus(Context context, int quality) {
        Logger.dd(LOG_TAG + ": " + " On onNetworkQuality " + quality);
    }

    @Deprecated
    @PublicApi
    @Keep    
    public void onNewContentAvailable(Context context, int newFeedCount) {
        Logger.dd(LOG_TAG + ": " + " onNewContentAvailable " + newFeedCount);
    }

    @Deprecated
    @PublicApi
    @Keep    
    public void onNewContentAvailable(Context context, String[] feedIds) {
        Logger.dd(LOG_TAG + ": " + " onNewContentAvailable " + Arrays.toString(feedIds));
    }
    
    @Override
    @PublicApi
    @Keep
    @Deprecated    
    public void onReceive(Context context, Intent intent) {
        // The action can be null, so the null test comes before equals to avoid a
        // NullPointerException.
        String action = intent.getAction();

        if ((action != null) && action.equals("com.akamai.android.sdk.ACTION_VOC_STATUS")) {
            // Only the first extra found in this chain is acted on; an intent carrying both
            // SYNC_START and SYNC_DONE calls only onCacheSynchStart.
            if (intent.hasExtra("com.akamai.android.sdk.ACTION_VOC_STATUS.SYNC_START")) {
                onCacheSynchStart(context);
            } else if (intent.hasExtra("com.akamai.android.sdk.ACTION_VOC_STATUS.SYNC_DONE")) {
                onCacheSynchDone(context);
            } else if (intent.hasExtra("com.akamai.android.sdk.ACTION_VOC_STATUS.NEW_FEEDS")) {
                // getIntExtra falls back to 0 when the extra cannot be read as an int, so the
                // callback then gets a count of 0.
                onNewContentAvailable(context,
                        intent.getIntExtra("com.akamai.android.sdk.ACTION_VOC_STATUS.NEW_FEEDS", 0));
            } else if (intent.hasExtra("com.akamai.android.sdk.ACTION_VOC_MANIFEST_DOWNLOAD")) {
                onManifestDownloaded(context);
            } else if (intent.hasExtra("com.akamai.android.sdk.ACTION_VOC_STATUS.NEW_FEED_IDS")) {
                // The array can be null if the extra holds another type; Arrays.toString then logs
                // "null".
                onNewContentAvailable(context,
                        intent.getStringArrayExtra("com.akamai.android.sdk.ACTION_VOC_STATUS.NEW_FEED_IDS"));
            } else if (intent.hasExtra("com.akamai.android.sdk.ACTION_VOC_CONG_STATUS")) {
                // A quality that cannot be read as an int arrives as -1.
                onNetworkQualityStatus(context,
                        intent.getIntExtra("com.akamai.android.sdk.ACTION_VOC_CONG_STATUS", -1));
            }    
        }
    }

    @Deprecated
    @PublicApi
    @Keep
    public void onUnregisterFromServer(Context context) {
        Logger.dd(LOG_TAG + ": " + " On Unregister");
    }
   
}
