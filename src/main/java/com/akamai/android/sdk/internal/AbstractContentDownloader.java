package com.akamai.android.sdk.internal;

import static com.akamai.android.sdk.db.AnaProviderContract.CONTENT_URI_FEEDS;
import static com.akamai.android.sdk.db.AnaProviderContract.getIdSelectionClause;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.model.AnaFeedItem;
import com.akamai.android.sdk.net.AkaHttpUtils;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaDiskUtils;
import com.akamai.android.sdk.util.AnaUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Abstract class for downloading the feed content
 */
public abstract class AbstractContentDownloader {

    /**
     * Log tag constant
     */
    private static final String LOG_TAG = "AbstractContentDownloader";

    /**
     * Conversion Success value constant
     */
    private static final int REGISTER_UPDATE_RESULT_SUCCESS = 0;

    /**
     * Conversion failure value constant.
     * Specifies value which signifies that the http request to update the content failed
     */
    private static final int REGISTER_UPDATE_RESULT_FAILURE = 1;

    /**
     * Conversion value constant.
     * Specifies value which signifies that the content conversion is not required for a given feed
     */
    private static final int REGISTER_UPDATE_RESULT_NOT_NEEDED = 2;

    /**
     * Pointer to AnaDownloadPolicyManager class
     */
    public final AnaDownloadPolicyManager mDownloadPolicyManager;

    /**
     * Pointer to context
     */
    public final Context mContext;

    /**
     * Constructor
     */
    public AbstractContentDownloader(final Context context) {
        mContext = context;
        mDownloadPolicyManager = new AnaDownloadPolicyManager(mContext);
    }

    /**
     * Download content
     */
    public void downloadWebContent() {
        throw new UnsupportedOperationException("Not Implemented");
    }


    /**
     * Evict feeds if eviction threshold is met
     */
    public static Set<String> pruneFeedIds (final Context context, Set<String> removedPlhIds, final AnaDownloadPolicyManager downloadPolicyManager) {
        // A null set is replaced so callers may pass null. When the set is non-null it is changed
        // in place and also returned.
        if(null == removedPlhIds) removedPlhIds = new HashSet<String>();
        // Expiry and LRU/LFU pruning run only while the cache is at its threshold. Ids passed in
        // by the caller are deleted whatever the threshold.
        if (downloadPolicyManager.isCacheAtThreshold()) {
            removedPlhIds.addAll(removeExpiredContent(context));
            removedPlhIds.addAll(pruneLRUCache(context, downloadPolicyManager));
        }
        if (removedPlhIds.size() > 0) {
            // Listeners are told before the rows are deleted, while those ids still exist in the
            // table.
            VocAccelerator.getInstance().onDelete(removedPlhIds);
            Logger.d(LOG_TAG + ": Prune cache size " + removedPlhIds.size());
            final ContentResolver resolver = context.getContentResolver();
            // Ids found expired may already have been deleted in removeExpiredContent. Deleting
            // them again matches no rows.
            resolver.delete(CONTENT_URI_FEEDS, getIdSelectionClause(removedPlhIds), null);
            // The cached size is recalculated because rows and files were just removed.
            AnaDiskUtils.forceRecalculateMemorySize(context);
        }
        return removedPlhIds;
    }

    /**
     * Remove LRU or LFU content until consumption threshold is met
     */
    private static Set<String> pruneLRUCache(final Context context, final AnaDownloadPolicyManager downloadPolicyManager) {
        Set<String> removedIds;
        removedIds = new HashSet<String>();
        // The sort order comes from the configured eviction strategy, so the least used or least
        // recently used rows come first.
        final String sortOrder = AnaUtils.getEvictionStrategy(context)
                .getSortOrder();
        final ContentResolver resolver = context.getContentResolver();
        final Cursor feedCursor = resolver.query(Uri
                .parse(CONTENT_URI_FEEDS.toString()), null, null,
                null, sortOrder);
        if(feedCursor != null) {
            if (feedCursor.moveToFirst()) {
                // fetch all the entries from the cursor
                while (true) {
                    // The cursor is checked before each read because the loop can run past the
                    // last row while the cache is still over its threshold.
                    if (feedCursor.isAfterLast())
                        break;
                    AnaFeedItem feedItem = new AnaFeedItem(feedCursor);
                    final Set<String> removedId = AkaCacheHandler.removeCacheEntry(feedItem, context);
                    for (String id : removedId) {
                        removedIds.add(id);
                    }
                    feedCursor.moveToNext();
                    // Threshold is checked after each removal so eviction stops as soon as enough
                    // space is freed. At least one entry is always removed.
                    if (!downloadPolicyManager.isCacheAtThreshold()) {
                        break;
                    }
                }
            }
            feedCursor.close();
        }
        return removedIds;
    }

    /**
     * Remove expired files from cache
     *
     * @param context application context
     */
    public static Set<String> removeExpiredContent(final Context context) {
        final ContentResolver resolver = context.getContentResolver();
        final Cursor feedCursor = resolver.query(Uri
                .parse(CONTENT_URI_FEEDS.toString()), null, null,
                null, null);
        Set<String> removedIds = new HashSet<String>();
        if(feedCursor != null) {
            // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop body never
            // runs.
            feedCursor.moveToFirst();
            while (!feedCursor.isAfterLast()) {
                final AnaFeedItem feedItem = new AnaFeedItem(feedCursor);
                // Items refreshed less than MIN_REFRESH_INTERVAL_IN_MS ago are skipped. Only
                // items refreshed earlier are tested against max-age.
                final long currentTS = System.currentTimeMillis();
                // only items refreshed before the minimum refresh interval are checked for expiry
                if ((currentTS - feedItem.getRefreshTimeStamp()) < (AnaDownloadManager.MIN_REFRESH_INTERVAL_IN_MS)) {
                    feedCursor.moveToNext();
                    continue;
                }
                // The max-age is in seconds and is converted to ms. For example, refresh at
                // 1,000,000 ms with max-age 60 s expires at 1,060,000 ms.
                final long expiryTS = feedItem.getRefreshTimeStamp()
                        + TimeUnit.SECONDS.toMillis(AkaHttpUtils
                        .getMaxAge(feedItem, AnaUtils.getSDKSharedPreferences(context)));
                if (currentTS > expiryTS) {
                    // File has expired
                    final Set<String> removedId = AkaCacheHandler.removeCacheEntry(feedItem,
                            context);
                    for (String id : removedId) {
                        removedIds.add(id);
                    }
                }
                feedCursor.moveToNext();
            }
            feedCursor.close();
            // Rows are deleted only after the cursor is closed, so the open cursor does not
            // iterate over a table being changed.
            if (removedIds.size() > 0) {
                resolver.delete(CONTENT_URI_FEEDS, getIdSelectionClause(removedIds),
                        null);
            }
        }
        return removedIds;
    }

    /**
     * Returns a human readable string corresponding to converted Update result
     */
    public static String valueOfRegisterUpdateResult(final int registerUpdateResult) {
        switch (registerUpdateResult) {
            case REGISTER_UPDATE_RESULT_SUCCESS:
                return "success";
            case REGISTER_UPDATE_RESULT_FAILURE:
                return "failure";
            case REGISTER_UPDATE_RESULT_NOT_NEEDED:
                return "not needed";
            default:
                break;
        }
        // Unknown codes return an empty string rather than throwing.
        return "";
    }
}
