/*
 * Schedules the SDK's background sync, cache clearing and SDK reset as WorkManager jobs that all
 * share one unique work name. Callers use the single instance from getInstance. performCacheSync
 * and both performFullSync overloads run performSync, which throttles requests using a full-sync
 * timestamp kept in the SDK shared preferences. Once a sync is allowed, performSync records the
 * time and enqueues a sync worker. clearCache and resetSdkForNewApiKey enqueue their own workers
 * without throttling. The WorkManager policy chosen at each enqueue decides how new work interacts
 * with work already queued under that name.
 */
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

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;

/**
 * A process-wide singleton. Public entry points are synchronized on the instance, so throttling
 * checks and timestamp writes from different threads do not interleave.
 */
public class AkaBackgroundService {

    private static final String LOG_TAG = "AkaBackgroundService";

    /**
     * Unique work name used by sync, clear-cache and reset work alike, so they form one
     * WorkManager queue; each enqueue's ExistingWorkPolicy decides whether new work is dropped,
     * appended or replaces what is pending.
     */
    private static final String SYNC_TAG = "sync_in_progress";

    /**
     * Created lazily under the class lock in getInstance and never cleared.
     */
    private static AkaBackgroundService sInstance;

    private final Context mContext;
    private final WorkManager mWorkManager;

    /**
     * Minimum gap between syncs triggered by a notification, in milliseconds: 60,000.
     */
    public static final long NOTIFICATION_INTENT_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1);
    /**
     * Minimum gap between syncs without a notification, in milliseconds: 300,000.
     */
    public static final long FOREGROUND_SYNC_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);

    private AkaBackgroundService(@NonNull Context context) {
        mContext = context;
        // WorkManager is obtained through the application context, while mContext keeps the
        // context as it was passed in.
        mWorkManager = WorkManager.getInstance(context.getApplicationContext());
    }

    private OneTimeWorkRequest getClearCacheRequest() {
        return new OneTimeWorkRequest.Builder(AkaClearCacheController.class).build();
    }

    /**
     * Only the context from the first call is kept; contexts passed to later calls are ignored.
     */
    public static synchronized AkaBackgroundService getInstance(@NonNull Context context) {
        if (sInstance == null) {
            sInstance = new AkaBackgroundService(context);
        }
        return sInstance;
    }

    private OneTimeWorkRequest getResetSdkRequest(String pushRegId) {
        Data.Builder dataBuilder = new Data.Builder();
        // A null pushRegId leaves the key out of the worker's input data instead of storing null.
        if (pushRegId != null) {
            dataBuilder.putString("subscribed_segments", pushRegId);
        }

        Data data = dataBuilder.build();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AkaResetSdkController.class);
        builder.setInputData(data);
        return builder.build();
    }

    /**
     * The sync worker gets the notification text only when it is non-null, and always gets the
     * allowConfigSync flag.
     */
    private OneTimeWorkRequest getSyncWorkRequest(String notification, boolean allowConfigSync) {
        Data.Builder dataBuilder = new Data.Builder();
        if (notification != null) {
            dataBuilder.putString("Notification", notification);
        }
        dataBuilder.putBoolean("allowConfigSync", allowConfigSync);

        Data data = dataBuilder.build();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AkaSyncController.class);
        builder.setInputData(data);
        return builder.build();
    }

    /**
     * Returns true only when a sync worker was enqueued. It returns false if the session handler
     * reports the SDK as killed, or if the last full sync is too recent. forceSync skips the
     * interval check entirely.
     */
    private synchronized boolean performSync(final Context context, final String notification, final boolean allowConfigSync, final boolean forceSync) {
        if (AkaSessionHandler.isKilled()) {
            Logger.e("AkaSdkLogger-map", "AkaBackgroundService: createSyncWork: SDK is not active");
            return false;
        }
        SharedPreferences sdkPrefs = AnaUtils.getSDKSharedPreferences(context);
        // A missing key reads as 0, so on first use the elapsed time is the whole clock value,
        // which is far above either interval.
        long lastSyncTimestamp = sdkPrefs.getLong("com.akamai.anaina.FULL_SYNC", 0);

        // An empty string counts as no notification, the same as null.
        boolean pushSyncAttempt = !TextUtils.isEmpty(notification);
        boolean overInterval;

        if (forceSync) {
            overInterval = true;
        } else if (pushSyncAttempt) {
            AkaLogger.in("AkaSdkLogger-map", "Sync attempted by Notification");
            // Notifications use the shorter interval. For example, with the last sync 3 minutes
            // ago a notification sync goes ahead, because 180,000 ms is more than 60,000 ms. A
            // foreground call is refused, because 180,000 ms is not more than 300,000 ms.
            overInterval = (AkaCommonUtils.getCurrentUTCTimeInMillis() - lastSyncTimestamp) > NOTIFICATION_INTENT_INTERVAL_MS;
        } else {
            overInterval = (AkaCommonUtils.getCurrentUTCTimeInMillis() - lastSyncTimestamp) > FOREGROUND_SYNC_INTERVAL_MS;
        }

        if (overInterval) {
            if (pushSyncAttempt) { //we have a non-empty notification if we attempt to sync via push notification
                SharedPreferences sharedPref = AnaUtils.getSDKSharedPreferences(context);
                SharedPreferences.Editor editor = sharedPref.edit();
                // The receive time of the notification is stored separately from the full-sync
                // timestamp, and only on the notification path.
                editor.putLong("fcm_recv_ts", AkaCommonUtils.getCurrentUTCTimeInMillis());
                editor.apply();

                Logger.dd("AkaSdkLogger-map", "AkaBackgroundService: Notification data: " + notification);
            } else {
                Logger.dd("AkaSdkLogger-map", "AkaBackgroundService: Foreground createSyncWork");
            }
            // The throttle timestamp is written before the work is enqueued, so a second call
            // within the interval is refused even when the KEEP policy drops this request.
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

    /**
     * Not throttled and always returns true. The LiveData state of the enqueued work is discarded.
     */
    public synchronized boolean clearCache() {
        Logger.d("AkaSdkLogger-map", "AkaBackgroundService: Clear cache request");
        createClearCacheWork();
        return true;
    }

    public LiveData<Operation.State> createClearCacheWork() {
        final OneTimeWorkRequest request = getClearCacheRequest();
        // APPEND runs the clear after any unfinished work under the shared name instead of
        // cancelling that work.
        Operation workContinuation = mWorkManager
                .enqueueUniqueWork(SYNC_TAG, ExistingWorkPolicy.APPEND, request);

        return workContinuation.getState();
    }

    public LiveData<Operation.State> createResetSdkWork(String pushRegId) {
        final OneTimeWorkRequest request = getResetSdkRequest(pushRegId);

        // The request list always holds exactly one element here.
        Objects.requireNonNull(mWorkManager);
        List requests = Collections.singletonList(request);
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
        }
        // REPLACE cancels pending work under the shared name, then runs reset followed by a cache
        // clear. Each step starts only after the previous one succeeds.
        WorkContinuation workContinuation = mWorkManager.beginUniqueWork(SYNC_TAG, ExistingWorkPolicy.REPLACE, requests)
                .then(Collections.singletonList(getClearCacheRequest()));

        // A sync with config sync allowed is appended only when a non-empty license is stored, so
        // a reset without a license ends after the cache clear.
        if (!TextUtils.isEmpty(AkaSessionHandler.getLicense(mContext))) {
            workContinuation = workContinuation.then(Collections.singletonList(getSyncWorkRequest(null , true)));
        }
        Operation requestBuilder = workContinuation.enqueue();
        return requestBuilder.getState();
    }

    public LiveData<Operation.State> createSyncWork(String notification, boolean allowConfigSync) {

        final OneTimeWorkRequest request = getSyncWorkRequest(notification, allowConfigSync);

        Operation requestBuilder = mWorkManager
                .enqueueUniqueWork(SYNC_TAG, ExistingWorkPolicy.KEEP, request);
        return requestBuilder.getState();
    }

    public synchronized boolean performCacheSync(final Context context) {
        Logger.d("AkaSdkLogger-map", "AkaBackgroundService: Perform Cache Sync");
        // Foreground-style sync: no notification, config sync disallowed, interval enforced.
        return performSync(context, null, false, false);
    }

    public synchronized boolean performFullSync(final Context context, String notification) {
        // Config sync is allowed. The interval is enforced, and it is the 1-minute one when the
        // notification is non-empty.
        return performSync(context, notification, true, false);
    }

    /**
     * Always returns true whether or not the work runs. Any pending sync or clear is replaced.
     */
    public synchronized boolean resetSdkForNewApiKey(String pushRegId) {
        Logger.d("AkaSdkLogger-map", "AkaBackgroundService: Reset SDK to handle new API key");
        createResetSdkWork(pushRegId);
        return true;
    }

    /**
     * Passing true for dropCarrierCheck forces the sync by skipping the interval check. Passing
     * false behaves like the two-argument overload.
     */
    public synchronized boolean performFullSync(final Context context, String notification, boolean dropCarrierCheck) {
        Logger.d("AkaSdkLogger-map", "AkaBackgroundService: Perform Full Sync");
        return performSync(context, notification, true, dropCarrierCheck);
    }
}
