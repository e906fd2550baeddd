/*
 * Selects pending web content items from the feeds content provider and hands them to the download
 * manager when prefetch is allowed. fetchItemsFromDb returns unsynced items ordered by priority
 * then recency, filtered by the preposition and foreground-segment preferences. downloadWebContent
 * walks that queue, skipping duplicate ids, segmented items that are not user segments while the
 * app is in the background, and items the download policy rejects at the running total size.
 * Accepted items keep queue order in a LinkedHashMap and go to AnaDownloadManager; the call then
 * waits for the returned executor to terminate before clearing the manager's feeds.
 */
package com.akamai.android.sdk.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.model.AnaFeedItem;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaUtils;

import app.util2.CommonHelpers;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class AkaWebContentDownloader extends AbstractContentDownloader {

    private static final String LOG_TAG = "AkaWebContentDownloader";

    public AkaWebContentDownloader(Context context) {
        super(context);
    }

    /**
     * Passes a new empty set of feed ids to pruneFeedIds and returns whatever that call returns.
     */
    public static Set<String> pruneCacheIfNeeded(Context context, AnaDownloadPolicyManager policyManager) {
        return pruneFeedIds(context, new HashSet<String>(), policyManager);
    }

    /**
     * Downloads the queued web content when prefetch is allowed, keeping each item within the download policy
     */
    @Override
    public void downloadWebContent() {
        // The preposition preference defaults to on and the foreground segments preference to off,
        // so with neither stored only the preposition path is enabled.
        boolean prepositionEnabled = VocAccelerator.getInstance().getSecurePreferenceBoolean("preposition", true);
        boolean fgSegmentsEnabled = VocAccelerator.getInstance().getSecurePreferenceBoolean("enable_fgsegments", false);
        if (AnaUtils.isPrefetchAllowed(mContext) && (prepositionEnabled || fgSegmentsEnabled)) {
            // Refreshes the daily usage bookkeeping before any policy check in the loop reads it.
            mDownloadPolicyManager.verifyDayUsageTimestamp();
            mDownloadPolicyManager.dailyUsagePrefs();

            long totalFileSize = 0;

            LinkedHashMap<String, AnaFeedItem> itemsToDownload = new LinkedHashMap<>();
            boolean foregroundState = VocAccelerator.getInstance().isAppInForeground();
            // The preposition flag doubles as the switch that admits user-segment items.
            Queue<AnaFeedItem> queue = fetchItemsFromDb(prepositionEnabled, fgSegmentsEnabled);
            int policy = 0;

            while (!queue.isEmpty()) {
                AnaFeedItem item = queue.remove();
                // Ids already accepted are skipped, so a repeated id keeps its first,
                // higher-ranked occurrence.
                if (itemsToDownload.containsKey(item.getId())) {
                    continue;
                }

                // In background only items without a segment or with a user segment are queued
                if (!foregroundState && !TextUtils.isEmpty(item.getSegment()) && !AkaSessionHandler.isUserSegment(item.getSegment())) {
                    continue;
                }

                // The policy sees the total including this item; for example, with 3 already
                // accepted and an item of size 5 it checks 8, and if that is rejected the total
                // stays 3 so a later, smaller item can still fit.
                long newTotalFileSize = totalFileSize + item.getSize();

                policy = AnaResourceDownloadRunnable.isDownloadPolicyAllowed(mContext, mDownloadPolicyManager, newTotalFileSize, item);
                // A rejected item is skipped rather than ending the loop.
                if (policy != 0) {
                    continue;
                }

                itemsToDownload.put(item.getId(), item);
                totalFileSize = newTotalFileSize;
            }

            // The logged policy value is the result for the last item checked, or 0 if no item
            // reached the check.
            Logger.d("AkaSdkLogger-map", CommonHelpers.newBuilderWithString("AkaWebContentDownloader: WebContent: Queued for download, no of items").append(itemsToDownload.size()).append(", policy  ").append(policy).toString());

            AnaDownloadManager manager = AnaDownloadManager.getInstance(mContext);
            ExecutorService es = manager.downloadGenericFeeds(itemsToDownload);

            try {
                // Waits with no practical time limit; an interrupt is only logged, and the feeds
                // are still cleared afterwards.
                es.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
            } catch (InterruptedException e) {
                Logger.e("AkaSdkLogger-map", CommonHelpers.newBuilderWithString("AkaWebContentDownloader: ").append(e.getLocalizedMessage()).toString());
            }

            manager.clearFeeds();

            Logger.d("AkaSdkLogger-map", "AkaWebContentDownloader: WebContent: Done");

        } else {
            Logger.d("AkaSdkLogger-map", "AkaWebContentDownloader: WebContent: prefetch not allowed");
        }
    }

    /**
     * Fetch all the non-synced feed items from provider and sort them based on priority and timestamp
     *
     * @param allowUserSegments if false, omits user segments
     * @param allowFgSegments   if false, omits fg segments
     * @return queue of AnaFeedItems
     */
    public Queue<AnaFeedItem> fetchItemsFromDb(boolean allowUserSegments, boolean allowFgSegments) {
        // Lower priority values come first, and within one priority the newest timestamp comes
        // first.
        String sortOrder = "priority ASC, timestamp DESC";
        String selection = "syncPending=?";
        String[] projection = null;
        // Only rows whose syncPending column is 0 are read.
        String[] selectionArgs = {String.valueOf(0)};
        Uri uri = AnaProviderContract.CONTENT_URI_FEEDS;

        ContentResolver cr = mContext.getContentResolver();
        Cursor cursor = cr.query(Uri.parse(uri.toString()), projection, selection, selectionArgs, sortOrder);

        LinkedList<AnaFeedItem> queue = new LinkedList<>();

        // A null cursor from the provider yields an empty queue instead of an error.
        if (null == cursor) {
            return queue;
        }

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                AnaFeedItem feedItem = new AnaFeedItem(cursor);
                boolean isFgSegment = AkaSessionHandler.isFgSegment(feedItem.getSegment());
                boolean isUserSegment = AkaSessionHandler.isUserSegment(feedItem.getSegment());
                // An item is kept unless it is a foreground segment while those are disallowed, or
                // a user segment while those are disallowed.
                if (allowFgSegments || !isFgSegment) {
                    if (allowUserSegments || !isUserSegment) {
                        queue.add(feedItem);
                    }
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        return queue;
    }
}
