/*
 * Builds the status broadcast Intents: each carries the action ACTION_VOC_STATUS, the app's
 * package name as category and one extra naming the event, either a network quality, a new-feed
 * count, or a true flag for manifest download, sync start or sync done. Every factory ends with
 * setComponentNameifNeeded and returns the intent without sending it.
 */
package com.akamai.android.sdk.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.akamai.android.sdk.Logger;

import java.util.List;

public class AkaStatusHelper {

    public static Intent createCongestionStatusIntent(Context context, int networkQuality) {
        Intent statusIntent = new Intent();
        statusIntent.addCategory(context.getPackageName());
        statusIntent.setAction("com.akamai.android.sdk.ACTION_VOC_STATUS");
        statusIntent.putExtra("com.akamai.android.sdk.ACTION_VOC_CONG_STATUS", networkQuality);
        setComponentNameifNeeded(context, statusIntent);

        return statusIntent;
    }
    
    public static Intent createNewContentIntent(Context context, int numberFeeds) {
        Intent statusIntent = new Intent();
        statusIntent.addCategory(context.getPackageName());
        statusIntent.setAction("com.akamai.android.sdk.ACTION_VOC_STATUS");
        statusIntent.putExtra("com.akamai.android.sdk.ACTION_VOC_STATUS.NEW_FEEDS", numberFeeds);
        setComponentNameifNeeded(context, statusIntent);

        return statusIntent;
    }

    public static Intent createManifestDownloadedIntent(Context context) {
        Intent statusIntent = new Intent();
        statusIntent.addCategory(context.getPackageName());
        statusIntent.setAction("com.akamai.android.sdk.ACTION_VOC_STATUS");
        statusIntent.putExtra("com.akamai.android.sdk.ACTION_VOC_MANIFEST_DOWNLOAD", true);
        setComponentNameifNeeded(context, statusIntent);

        return statusIntent;
    }

    public static Intent createCacheSyncDoneIntent(Context context) {
        Intent intent = new Intent();
        intent.addCategory(context.getPackageName());
        intent.setAction("com.akamai.android.sdk.ACTION_VOC_STATUS");
        intent.putExtra("com.akamai.android.sdk.ACTION_VOC_STATUS.SYNC_DONE", true);
        setComponentNameifNeeded(context, intent);

        return intent;
    }

    public static Intent createCacheSyncStartIntent(Context context) {
        Intent intent = new Intent();
        intent.addCategory(context.getPackageName());
        intent.setAction("com.akamai.android.sdk.ACTION_VOC_STATUS");
        intent.putExtra("com.akamai.android.sdk.ACTION_VOC_STATUS.SYNC_START", true);
        setComponentNameifNeeded(context, intent);

        return intent;
    }

    /**
     * From Android 8.0, implicit broadcasts do not reach manifest-declared receivers of apps
     * targeting that level, so for such apps the intent is made explicit to a resolved receiver.
     * Apps targeting an older level keep the implicit intent; a failed package lookup is logged
     * and the receiver lookup still runs.
     */
    private static void setComponentNameifNeeded(Context context, Intent statusIntent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PackageManager pm = context.getPackageManager();
                try {
                    final ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
                    if (info != null && info.targetSdkVersion < Build.VERSION_CODES.O) {
                        return;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.dd("AkaSdkLogger-map" , "Package not found ", e);
                }

                // Receivers are matched on the intent's action and category; when several match,
                // the first is used and a message logged, and when none match the intent stays
                // implicit.
                List<ResolveInfo> receivers = pm.queryBroadcastReceivers(statusIntent, 0);
                if (receivers != null && !receivers.isEmpty()) {
                    if (receivers.size() > 1) {
                        Logger.dd("AkaSdkLogger-map" , "Multiple VocStatusReceivers, Expecting only one Receiver of the type");
                    }
                    ActivityInfo statusReceiverInfo = receivers.get(0).activityInfo;
                    if (statusReceiverInfo != null) {
                        ComponentName name =
                                new ComponentName(statusReceiverInfo.applicationInfo.packageName,
                                        statusReceiverInfo.name);
                        statusIntent.setComponent(name);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged and the intent is returned still implicit, since
            // setComponent is the last step.
            Logger.d("AkaSdkLogger-map" , "Error extracting component name ", e);
        }
    }
}
