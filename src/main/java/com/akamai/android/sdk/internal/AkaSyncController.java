/*
 * Runs one background sync pass as a WorkManager worker. doWork checks the network, then runs
 * either a full sync or a cache sync alone; a full sync is a web analytics upload, a config
 * refresh, then a cache sync. The cache sync sends a start broadcast, records its start time in
 * shared preferences, and downloads segment metadata. It parses the manifest into the database
 * only when that download reports success, then downloads web content and sends a done broadcast.
 * Any exception escaping a step ends the run with a failure result.
 */
package com.akamai.android.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.MapSdkInfo;
import com.akamai.android.sdk.util.AnaUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AkaSyncController extends Worker implements ICacheSyncController {

    public static final String ALLOW_CONFIG_SYNC = "allowConfigSync";
    public static final String NOTIFICATION = "Notification";
    public static final String LOG_TAG = "AkaSyncController";
    private final AkaWebContentDownloader mWebContentDownloader;
    private final AkaSegmentManifestDownloader mSegmentManifestDownloader;
    private final AnaDownloadPolicyManager mDownloadPolicyManager;
    private Context mContext;

    /**
     * The segment manifest downloader is the shared instance from getInstance, while the web
     * content downloader and the policy manager are created fresh for each worker.
     */
    public AkaSyncController(Context context, WorkerParameters params) {
        super(context, params);
        mContext = context;
        mWebContentDownloader = new AkaWebContentDownloader(mContext);
        mSegmentManifestDownloader = AkaSegmentManifestDownloader.getInstance();
        mDownloadPolicyManager = new AnaDownloadPolicyManager(mContext);
    }

    private void cacheSync() {
        // Returns before any broadcast or timestamp write when MapSdkInfo reports the SDK
        // disabled, and doWork still returns success for a run that did nothing.
        if (!MapSdkInfo.isEnabled()) {
            Logger.e("AkaSdkLogger-map", "AkaSyncController: sync: SDK is not active");
            return;
        }

        Intent cacheSyncStartIntent = AkaStatusHelper.createCacheSyncStartIntent(mContext);
        mContext.sendBroadcast(cacheSyncStartIntent);
        // The stored time marks when the fill started, not when it finished.
        updateCacheTime(System.currentTimeMillis());

        // Manifest parsing needs freshly downloaded metadata, but the web content below is
        // downloaded whatever the metadata result.
        if (downloadMetadata()) {
            parseManifestAndInsertToDb();
        }
        downloadWebContent();
        // Never sent if an earlier step throws, because the exception propagates up to doWork.
        final Intent cacheSyncDoneIntent = AkaStatusHelper.createCacheSyncDoneIntent(mContext);
        mContext.sendBroadcast(cacheSyncDoneIntent);
    }

    private void fullSync() {
        AkaWebAnalyticsHandler.sendWebAnalytics(mContext);
        // getConfig catches its own JSON and IO exceptions, so a failed config fetch does not stop
        // the cache sync that follows.
        getConfig();
        cacheSync();
    }

    /**
     * Saves the timestamp of the last cache fill to prefs.
     */
    private void updateCacheTime(long timestamp) {
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(mContext);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_cache_fill", timestamp);
        editor.apply();
    }

    @Override
    public Result doWork() {
        final String notification = getInputData().getString(NOTIFICATION);
        final Data inputData = getInputData();
        // Read from the raw key map so that a missing key, or a value of any type other than
        // Boolean, counts as false.
        final Object allowConfigSync1 = inputData.getKeyValueMap().get(ALLOW_CONFIG_SYNC);
        final boolean allowConfigSync2 = allowConfigSync1 instanceof Boolean ? (Boolean) allowConfigSync1 : false;
        try {
            if (!mDownloadPolicyManager.isNetworkAvailable()) {
                Logger.e("AkaSdkLogger-map", "AkaSyncController: No network available");
                return Result.failure();
            }

            // Either condition is enough for a full sync; the input flag lets the caller who
            // enqueued the work force one.
            if (AkaConfigHandler.isConfigSyncAllowed(mContext, notification) || allowConfigSync2) {
                Logger.d("AkaSdkLogger-map", "AkaSyncController: Performing Full sync");
                fullSync();
            } else {
                Logger.d("AkaSdkLogger-map", "AkaSyncController: Performing Cache sync");
                cacheSync();
            }
            return Result.success();
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", LOG_TAG, e);
            return Result.failure();
        }
    }

    @Override
    public boolean downloadMetadata() {
        return mSegmentManifestDownloader.downloadMetaData();
    }

    /**
     * Download web content
     */
    @Override
    public void downloadWebContent() {
        mWebContentDownloader.downloadWebContent();
    }

    /**
     * Fetches the config and updates it when one is returned
     */
    @Override
    public void getConfig() {
        try {
            AkaConfigHandler configHandler = new AkaConfigHandler(mContext);
            JSONObject configData = configHandler.getConfig();

            if (configData != null) {
                configHandler.updateConfig(configData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parseManifestAndInsertToDb() {
        AkaSegmentManifestParser segmentManifestParser = new AkaSegmentManifestParser(mContext);
        segmentManifestParser.parseManifestAndInsertToDb();
    }
}
