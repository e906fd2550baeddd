package com.akamai.android.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.work.ExistingWorkPolicy;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.utils.AkaCommonUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import n7.g0.d;
import n7.g0.g;
import n7.g0.h;
import n7.g0.j;
import n7.g0.k;
import n7.g0.l;
import n7.g0.o.b;
import n7.g0.o.f_2;
import n7.g0.o.i;

/**
 * Schedules sync, cache-clear and SDK-reset work, all under the one unique name SYNC_TAG. Each new
 * request meets whatever is still pending under that name according to its ExistingWorkPolicy.
 */
public class AkaBackgroundService {

    private static final String LOG_TAG = "AkaBackgroundService";

    private static final String SYNC_TAG = "sync_in_progress";

    private static AkaBackgroundService sInstance;

    private final Context mContext;
    private final k mWorkManager;

    /**
     * Minimum gap between syncs started by a push notification: 60,000 ms.
     */
    public static final long NOTIFICATION_INTENT_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1);
    /**
     * Minimum gap between ordinary syncs: 300,000 ms. Example: last sync at 1,000,000 and now
     * 1,100,000 gives a gap of 100,000, which is enough for a notification sync but not for a
     * foreground one.
     */
    public static final long FOREGROUND_SYNC_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);

    private AkaBackgroundService(@NonNull Context context) {
        mContext = context;
        mWorkManager = i.e(context.getApplicationContext());
    }

    private g getClearCacheRequest() {
        return (g) new g.a(AkaClearCacheController.class).a();
    }

    /**
     * The first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static synchronized AkaBackgroundService getInstance(@NonNull Context context) {
        if (sInstance == null) {
            sInstance = new AkaBackgroundService(context);
        }
        return sInstance;
    }

    private g getResetSdkRequest(String pushRegId) {
        d.a dataBuilder = new d.a();
        if (pushRegId != null) {
            // A null id leaves the key out of the input data.
            dataBuilder.a.put("subscribed_segments", pushRegId);
        }

        d data = dataBuilder.a();
        l.a builder = new g.a(AkaResetSdkController.class);
        builder.c.e = data;
        return (g) builder.a();
    }

    private g getSyncWorkRequest(String notification, boolean allowConfigSync) {
        d.a dataBuilder = new d.a();
        if (notification != null) {
            dataBuilder.a.put("Notification", notification);
        }
        // Always set, unlike the notification, so the worker can read it even when no notification
        // is given.
        dataBuilder.a.put("allowConfigSync", allowConfigSync);

        d data = dataBuilder.a();
        l.a builder = new g.a(AkaSyncController.class);
        builder.c.e = data;
        return (g) builder.a();
    }

    /**
     * Returns true only when sync work was queued. forceSync skips both interval checks but not
     * the killed check.
     */
    private synchronized boolean performSync(final Context context, final String notification, final boolean allowConfigSync, final boolean forceSync) {
        if (AkaSessionHandler.isKilled()) {
            Logger.e("AkaSdkLogger-map", "AkaBackgroundService: createSyncWork: SDK is not active");
            return false;
        }
        SharedPreferences sdkPrefs = AnaUtils.getSDKSharedPreferences(context);
        // Zero when no sync has been recorded, so the first call always passes the interval check.
        long lastSyncTimestamp = sdkPrefs.getLong("com.akamai.anaina.FULL_SYNC", 0);

        // An empty notification counts as none and falls under the longer foreground interval.
        boolean pushSyncAttempt = !TextUtils.isEmpty(notification);
        boolean overInterval;

        if (forceSync) {
            overInterval = true;
        } else if (pushSyncAttempt) {
            AkaLogger.in("AkaSdkLogger-map", "Sync attempted by Notification");
            overInterval = (AkaCommonUtils.getCurrentUTCTimeInMillis() - lastSyncTimestamp) > NOTIFICATION_INTENT_INTERVAL_MS;
        } else {
            overInterval = (AkaCommonUtils.getCurrentUTCTimeInMillis() - lastSyncTimestamp) > FOREGROUND_SYNC_INTERVAL_MS;
        }

        if (overInterval) {
            if (pushSyncAttempt) { //we have a non-empty notification if we attempt to sync via push notification
                SharedPreferences sharedPref = AnaUtils.getSDKSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPref.edit();
                // The receive time is recorded only for syncs triggered by a notification.
                editor.putLong("fcm_recv_ts", AkaCommonUtils.getCurrentUTCTimeInMillis());
                editor.apply();

                Logger.dd("AkaSdkLogger-map", "AkaBackgroundService: Notification data: " + notification);
            } else {
                Logger.dd("AkaSdkLogger-map", "AkaBackgroundService: Foreground createSyncWork");
            }
            // The interval restarts here, before the work is queued, whether or not the queued
            // request later runs.
            updateIntentQueueTs(context);

            createSyncWork(notification, allowConfigSync);

            return true;
        } else {
            Logger.d("AkaSdkLogger-map", "AkaBackgroundService: Sync called within interval");
            return false;
        }
    }

    private static void updateIntentQueueTs(Context context) {
        SharedPreferences preferences = AnaUtils.getSDKSharedPreferences(context);
        final SharedPreferences.Editor edit = preferences.edit();
        edit.putLong("com.akamai.anaina.FULL_SYNC", System.currentTimeMillis());
        edit.apply();
    }

    public synchronized boolean clearCache() {
        Logger.d("AkaSdkLogger-map", "AkaBackgroundService: Clear cache request");
        createClearCacheWork();
        return true;
    }

    /**
     * APPEND queues the clear behind any pending work under SYNC_TAG instead of dropping it.
     */
    public LiveData<h.b> createClearCacheWork() {
        final g request = getClearCacheRequest();
        b workContinuation = (b) mWorkManager
                .b(SYNC_TAG, ExistingWorkPolicy.APPEND, request);

        return workContinuation.c;
    }

    public LiveData<h.b> createResetSdkWork(String pushRegId) {
        final g request = getResetSdkRequest(pushRegId);

        Objects.requireNonNull(mWorkManager);
        List requests = Collections.singletonList(request);
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
        }
        // REPLACE under SYNC_TAG. The chain runs reset, then cache clear, then an optional sync.
        j workContinuation = new f_2((i) mWorkManager, SYNC_TAG, ExistingWorkPolicy.REPLACE, requests)
                .b(Collections.singletonList(getClearCacheRequest()));

        // The follow-up sync, with config sync allowed, is chained only when a license is stored.
        if (!TextUtils.isEmpty(AkaSessionHandler.getLicense(mContext))) {
            workContinuation = workContinuation.b(Collections.singletonList(getSyncWorkRequest(null , true)));
        }
        b requestBuilder = (b) workContinuation.a();
        return requestBuilder.c;
    }

    public LiveData<h.b> createSyncWork(String notification, boolean allowConfigSync) {

        final g request = getSyncWorkRequest(notification, allowConfigSync);

        // KEEP: while work under SYNC_TAG is still pending, this request is not added.
        b requestBuilder = (b) mWorkManager
                .b(SYNC_TAG, ExistingWorkPolicy.KEEP, request);
        return requestBuilder.c;
    }

    public synchronized boolean performCacheSync(final Context context) {
        Logger.d("AkaSdkLogger-map", "AkaBackgroundService: Perform Cache Sync");
        // A cache sync never allows config sync and is subject to the five-minute interval.
        return performSync(context, null, false, false);
    }

    public synchronized boolean performFullSync(final Context context, String notification) {
        // This overload never forces, so the notification or foreground interval applies.
        return performSync(context, notification, true, false);
    }

    public synchronized boolean resetSdkForNewApiKey(String pushRegId) {
        Logger.d("AkaSdkLogger-map", "AkaBackgroundService: Reset SDK to handle new API key");
        createResetSdkWork(pushRegId);
        return true;
    }

    /**
     * The third argument is passed as forceSync and bypasses the interval.
     */
    public synchronized boolean performFullSync(final Context context, String notification, boolean dropCarrierCheck) {
        Logger.d("AkaSdkLogger-map", "AkaBackgroundService: Perform Full Sync");
        return performSync(context, notification, true, dropCarrierCheck);
    }
}
