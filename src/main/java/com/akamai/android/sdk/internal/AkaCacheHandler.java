/*
 * Removes cached SDK content at different scopes: everything, single URLs, whole providers or
 * identifiers, or by marking entries stale. clearCache wipes cookies, on-disk media and storage
 * files, config JSON files, the feeds table and related preferences. The URL-based methods look up
 * feed rows through AnaFeedController and then either delete the file and row or set maxage to 0.
 * Feed ids removed from disk are collected in a set and reported once to VocAccelerator.onDelete
 * after each batch. Methods that change stored files end by recalculating the tracked disk usage.
 */
package com.akamai.android.sdk.internal;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.model.AnaFeedItem;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaDiskUtils;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.sdk.util.VocUtils;

import java.io.File;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AkaCacheHandler {

    private static final String PURGEBYURL_URL = "url";
    private static final String PURGEBYURL_TIMESTAMP = "timestamp";
    private static final String PURGEBYURL_TYPE = "type";
    private static final String PURGEBYURL_TYPE_DELETE = "DELETE";
    private static final String LOG_TAG = "AkaCacheHandler";
    public static final Object REGISTER_UPDATE_LOCK = new Object();
    private static final String LAST_PURGE_TIME = "lastPurgeTime";

    public static void clearCache(Context context, Boolean includeExternal) {
        try {
            // The default CookieManager may be null or of another type. The cast and removeAll
            // then throw, and that failure is ignored so the rest of the clear still runs.
            CookieManager cookieManager = (CookieManager) CookieManager.getDefault();
            cookieManager.getCookieStore().removeAll();
        } catch (final Exception e) {
            //Ignoring
        }

        final Context appContext = context.getApplicationContext();
        final String mediaPath = VocUtils.getMediaPath(appContext);
        final String controlPath = VocUtils.getDataPath(appContext);
        File mediaDir = new File(mediaPath);
        if (mediaDir.exists()) {
            // Only direct children are deleted, each with File.delete. Subdirectories that are not
            // empty stay, and failed deletes are not reported.
            File[] files = mediaDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }

        // includeExternal is passed to the storage-path lookup and is used nowhere else in this
        // method.
        String basePath = AnaDiskUtils.getInternalStoragePath(appContext, includeExternal);
        File baseDir = new File(basePath);
        if (baseDir.exists()) {
            File[] files = baseDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }

        String androidDiskPath = AnaDiskUtils.getRemovableStoragePath(appContext, true);
        // Removable storage is cleared only when a non-empty path is returned.
        if (!TextUtils.isEmpty(androidDiskPath)) {
            File extDir = new File(androidDiskPath);
            if (extDir.exists()) {
                File[] files = extDir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        f.delete();
                    }
                }
            }
        }

        File ctrlDir = new File(controlPath);
        if (ctrlDir.exists()) {
            File[] files = ctrlDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Only files ending in .json or .json.old are removed from the control
                    // directory; other files there are kept.
                    if (f.getName().endsWith(".json")) {
                        f.delete();
                    }
                    if (f.getName().endsWith(".json.old")) {
                        f.delete();
                    }
                }
            }
        }

        ContentResolver contentResolver = appContext.getContentResolver();
        // Every feed row is deleted, because the selection is null.
        contentResolver.delete(Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString()), null, null);

        ContentValues values = new ContentValues();
        // Every segment subscription row is kept, but its HTTP timestamp is set to empty and its
        // manifest download timestamp to 0.
        values.put("httpts", "");
        values.put("downloadManifestTS", 0L);
        contentResolver.update(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION, values, null, null);

        // The preference removals are applied asynchronously with apply().
        SharedPreferences.Editor sharedPrefEditor = AnaUtils.getSDKSharedPreferences(appContext).edit();
        AkaConfigHandler.delPrefForclearCache(sharedPrefEditor);
        sharedPrefEditor.apply();
        AnaDiskUtils.forceRecalculateMemorySize(appContext);
    }

    /**
     * The file is removed only for items whose resource is marked ready, but the feed row is
     * deleted by URL and the id is recorded in every case. The file path is the storage path
     * joined directly to the file name, so the storage path must end with a separator.
     */
    private static void deleteCachedContentByUrl(Context context, AnaFeedItem feedItem, Set<String> deletedFeedIds) {
        if (feedItem.isResourceReady()) {
            String baseDir = AnaDiskUtils.getInternalStoragePath(context);
            try {
                File file = new File(baseDir + feedItem.getFileName());
                if (file.exists()) {
                    boolean deleted = file.delete();
                    AkaLogger.in("AkaSdkLogger-map", "deleteCachedContentByUrl: file " + file.getName() + " deleted " + (deleted ? "successfully." : "failed."));
                } else {
                    Logger.e("AkaSdkLogger-map", "deleteCachedContentByUrl: no such file " + file.getName());
                }
            } catch (Exception e) {
                Logger.e("AkaSdkLogger-map", "deleteCachedContentByUrl exception deleting cached file");
            }
        }

        String id = feedItem.getId();
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.delete(AnaProviderContract.CONTENT_URI_FEEDS, "url=?",
                new String[]{feedItem.getUrl()});
        deletedFeedIds.add(id);
        // Disk usage is recalculated once per item, not once per batch.
        AnaDiskUtils.forceRecalculateMemorySize(context);
    }

    public static void deleteSegmentContentByUrl(Context context, List<String> urlList) {
        Set<String> deletedFeedIds = new HashSet<>();
        // Null arguments are logged and the method returns without touching anything.
        if (context == null || urlList == null) {
            Logger.e("AkaSdkLogger-map", "deleteSegmentContentByUrl: invalid parameters");
            return;
        }

        try {
            for (String url : urlList) {
                AnaFeedItem item = AnaFeedController.getAnaFeedItemByUrl(context, url);
                if (item == null) {
                    // URLs with no feed row are skipped silently.
                    continue;
                }
                deleteCachedContentByUrl(context, item, deletedFeedIds);
            }
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", "purgeCachedContentByUrl exception parsing the item");
            e.printStackTrace();
        }
        if (!deletedFeedIds.isEmpty()) {
            VocAccelerator.getInstance().onDelete(deletedFeedIds);
        }
    }

    /**
     * Only rows for this URL with syncPending equal to "1" get maxage 0; the row and its file are
     * kept.
     */
    private static void invalidateCachedContentByUrl(Context context, String url) {
        ContentValues values = new ContentValues();
        values.put("maxage", 0);
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.update(AnaProviderContract.CONTENT_URI_FEEDS, values,
                "url=? and syncPending=?",
                new String[]{url, "1"});
    }

    /**
     * Runs only when purgeTimestamp is newer than the stored last purge time, so repeating a
     * timestamp does nothing. The update runs on a new thread and returns at once. For example,
     * purgeTimestamp 5 marks rows whose refreshtimestamp is at most 5000 ms.
     */
    public static void invalidateUCContent(final Context context,final long purgeTimestamp) {
        final SharedPreferences sharedPreferences = AnaUtils.getSDKSharedPreferences(context);
        if (purgeTimestamp > sharedPreferences.getLong(LAST_PURGE_TIME, 0)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //purgetimestamp in seconds, refreshtimestamp is in milliseconds
                    ContentValues values = new ContentValues();
                    values.put("maxage", 0);
                    ContentResolver contentResolver = context.getContentResolver();
                    contentResolver.update(AnaProviderContract.CONTENT_URI_FEEDS, values,
                            "refreshtimestamp<=? and syncPending=?",
                            new String[]{String.valueOf(purgeTimestamp * 1000L), String.valueOf(1)});
                    // The purge time is stored only after the update, so a failed update leaves
                    // the old value and a later call with the same timestamp tries again.
                    sharedPreferences.edit().putLong(LAST_PURGE_TIME, purgeTimestamp).apply();
                }
            }).start();
        }
    }

    /**
     * Each JSON item needs "url", "timestamp" and "type". Items missing a key, and URLs with no
     * feed row, are skipped.
     */
    public static void purgeCachedContentByUrl(Context context, JSONArray itemList) {
        if (context == null || itemList == null) {
            Logger.e("AkaSdkLogger-map", "purgeCachedContentByUrl: invalid parameters");
            return;
        }
        Set<String> deletedFeedIds = new HashSet<>();
        try {
            for (int i = 0; i < itemList.length(); i++) {
                JSONObject p4uItem = itemList.getJSONObject(i);
                if (p4uItem == null ||
                        !p4uItem.has(PURGEBYURL_URL) ||
                        !p4uItem.has(PURGEBYURL_TIMESTAMP) ||
                        !p4uItem.has(PURGEBYURL_TYPE)) {
                    Logger.e("AkaSdkLogger-map", "purgeCachedContentByUrl json content missing items");
                    continue;
                }
                String url = p4uItem.getString(PURGEBYURL_URL);
                AnaFeedItem item = AnaFeedController.getAnaFeedItemByUrl(context, url);
                if (item == null) {
                    continue;
                }

                long timestamp = p4uItem.getLong(PURGEBYURL_TIMESTAMP);
                // The refresh time is in milliseconds and the purge timestamp is in seconds, so it
                // is divided down, which truncates. For example, refresh 90,500 ms becomes 90. A
                // purge timestamp of 91 acts on the item, while 90 does not.
                long lastSyncTimestamp = item.getRefreshTimeStamp() / 1000L;
                if (timestamp > lastSyncTimestamp) {
                    // A type of "DELETE", in any letter case, removes the file and row. Any other
                    // type only invalidates the row.
                    if (p4uItem.getString(PURGEBYURL_TYPE).equalsIgnoreCase(PURGEBYURL_TYPE_DELETE)) {
                        AkaLogger.in("AkaSdkLogger-map", "AkaCacheHandler UC deleting url -" + url);
                        deleteCachedContentByUrl(context, item, deletedFeedIds);
                    } else {
                        AkaLogger.in("AkaSdkLogger-map", "AkaCacheHandler UC invalidating url -" + url);
                        invalidateCachedContentByUrl(context, url);
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", "purgeCachedContentByUrl exception parsing the item");
            e.printStackTrace();
        }
        if (!deletedFeedIds.isEmpty()) {
            VocAccelerator.getInstance().onDelete(deletedFeedIds);
        }
    }

    /**
     * "globalPurge" clears everything and ignores params. "providerPurge" and "identifierPurge"
     * need a non-empty params list. Any other type, or an empty selection clause, does nothing.
     */
    public static void purgeUniversalCache(String type, ArrayList<String> params, Context context) {

        if (type.equals("globalPurge")) {
            clearCache(context, false);
            SharedPreferences sp = AnaUtils.getSDKSharedPreferences(context);
            AnaDiskUtils.forceRecalculateMemorySize(context);
            sp.edit().apply();
        } else if (params != null && params.size() > 0) {
            String selection = "";
            if (type.equals("providerPurge")) {
                selection = AnaProviderContract.getProviderSelectionClause(params);
            } else if (type.equals("identifierPurge")) {
                selection = AnaProviderContract.getIdSelectionClause(params);
            }

            if (!selection.isEmpty()) {
                Set<String> deletedFeeds = new HashSet<>();
                Cursor cursor = context.getContentResolver().query(Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString()), null, selection, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            AnaFeedItem resultItem = new AnaFeedItem(cursor);
                            // removeCacheEntry removes files only. Rows are deleted afterwards by
                            // the ids it returned.
                            Set<String> feedIds = removeCacheEntry(resultItem, 3, context);
                            for (String feedId : feedIds) {
                                deletedFeeds.add(feedId);
                            }
                            cursor.moveToNext();
                        }
                    }

                    // The cursor is closed only on normal completion; an exception while reading
                    // rows leaves it open.
                    cursor.close();
                }

                if (deletedFeeds.size() > 0) {
                    Logger.dd("AkaSdkLogger-map", LOG_TAG, deletedFeeds.size() + " UC items deleted");
                    String clause;
                    clause = AnaProviderContract.getIdSelectionClause(deletedFeeds);
                    if (!clause.isEmpty()) {
                        VocAccelerator.getInstance().onDelete(deletedFeeds);
                        // Only rows whose file removal succeeded are deleted, because the clause
                        // is built from the collected ids.
                        context.getContentResolver().delete(AnaProviderContract.CONTENT_URI_FEEDS, clause, null);
                    }
                    AnaDiskUtils.forceRecalculateMemorySize(context);
                }
            }
        }
    }

    /**
     * Public form with a retry count of 1. Like the private overload, it removes the file but not
     * the feed row.
     */
    public static Set<String> removeCacheEntry(AnaFeedItem itemToDelete, Context context) {
        return removeCacheEntry(itemToDelete, 1, context);
    }

    /**
     * Same as clearCache with external storage excluded.
     */
    public static void removeData(Context context) {
        clearCache(context, false);
    }

    /**
     * Only the passed item goes into the queue, so the loop handles that one item. The returned
     * set holds its id only if deleteFeedInFileSystem did not throw. A failure is logged and
     * yields an empty set.
     */
    private static Set<String> removeCacheEntry(AnaFeedItem itemToDelete, int numRetry, Context context) {
        Set<String> deletedFeedIds = new HashSet<>();

        // create Queue for feeds to delete
        LinkedList<AnaFeedItem> feedQueue = new LinkedList<>();
        feedQueue.add(itemToDelete);

        // try to delete feeds from queue
        while (!feedQueue.isEmpty()) {
            AnaFeedItem item = feedQueue.remove();

            try {
                // remove resource in device
                AnaFeedController.deleteFeedInFileSystem(context, item);

                // add deleted feed to set
                if (!deletedFeedIds.contains(item.getId())) {
                    deletedFeedIds.add(item.getId());
                }
            } catch (Exception e) {
                Logger.e("AkaSdkLogger-map", new StringBuilder().append(LOG_TAG).append(": Cannot delete feed id: ").append(item.getId()).append(", reason: ").append(e).toString());
            }
        }

        return deletedFeedIds;
    }
}
