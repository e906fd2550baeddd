/*
 * Turns the JSON manifests of the subscribed segments into feed rows and syncs them with the feeds
 * content provider. parseManifestAndInsertToDb reads one "<long name>.json" file per subscribed
 * segment with the inherited readJsonData and unions the URL-keyed maps, keeping the first
 * segment's row for a URL. addFeedDataFromJson builds those rows and, through the inherited urls
 * and duplicatedUrlsWithPriority collections, remembers the lowest priority number seen for a
 * repeated URL, which mergePrioritiesForDuplicatedUrls then applies. insertParsedContentToDB
 * inserts new URLs, updates changed ones and hands stored URLs left unmatched to a PurgeRunnable
 * on the VocAccelerator task queue.
 */
package com.akamai.android.sdk.internal;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.net.AkaHttpUtils;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.VocUtils;
import com.akamai.android.utils.AkaCommonUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AkaSegmentManifestParser extends AbstractFeedContentParser {

    private static final String LOG_TAG = "AkaSegmentManifestParser";

    private final Context mContext;

    public AkaSegmentManifestParser(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Looks up the segment's URLs with getNonUcUrlsFromDb and deletes their cached content
     * asynchronously through a PurgeRunnable; when the lookup returns no URLs nothing is
     * submitted.
     */
    public static void deleteUrlsAssociatedWithSegment(String segment, Context context) {
        List<String> urlsToDelete = getNonUcUrlsFromDb(segment, context);

        if (!urlsToDelete.isEmpty()) {
            AkaLogger.in("AkaSdkLogger-map" , "Delete Segment Items:" + urlsToDelete);
            VocAccelerator.getInstance().submitTask(new PurgeRunnable(urlsToDelete, context));
        }
    }

    /**
     * Maps the URL's host through the manifest's download hostname table: if the host is a key,
     * its first occurrence in the URL is replaced by the mapped host, so a URL on host h1 with h1
     * mapped to h2 comes back on h2. An empty or unmapped host yields an empty string, never null.
     */
    private String getDlUrl(AkaManifestData data, String url) throws URISyntaxException{
        String dlUrl = "";
        String domain = AkaHttpUtils.getHostName(url);

        if (!TextUtils.isEmpty(domain)) {
            Map<String, String> map = data.getDlHostnameMappings();

            if (map.containsKey(domain)) {
                dlUrl = url.replaceFirst(domain, map.get(domain));
            }
        }
        return dlUrl;
    }

    /**
     * Syncs the merged rows with stored feeds. feedsDb starts as the stored feed info keyed by
     * URL, and each manifest URL already stored is removed from it, so what is left at the end is
     * stored URLs that the manifests no longer carry or whose segment was filtered out, and those
     * are purged. A null map returns before any read or purge.
     */
    private void insertParsedContentToDB(Map<String, ContentValues> dmList) {
        if (dmList == null) {
            return;
        }

        Map<String,FeedInfo> feedsDb = getFeedInfoFromDb(null, mContext);

        // Defaults: "preposition" on, "enable_fgsegments" off.
        boolean preposition = VocAccelerator.getInstance().getSecurePreferenceBoolean(
                "preposition", true);
        boolean enableFgSegments = VocAccelerator.getInstance().getSecurePreferenceBoolean(
                "enable_fgsegments", false);
        // If preposition is ON, we need to update DB
        // If FG Segments is ON, we need to update DB
        if (preposition || enableFgSegments) {
            try {
                ArrayList<ContentValues> insertFeeds = new ArrayList<>();
                ArrayList<ContentValues> updateFeeds = new ArrayList<>();

                Iterator iterator = dmList.keySet().iterator();

                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    ContentValues feed = ((ContentValues) dmList.get(key));
                    String segment = feed.getAsString("segment");
                    boolean isFgSegment = AkaSessionHandler.isFgSegment(segment);
                    boolean isUserSegment = AkaSessionHandler.isUserSegment(segment);
    
                    // A row is dropped when its segment is a user segment and prepositioning is
                    // off, or a foreground segment and foreground segments are off; a segment that
                    // is neither passes. Dropped rows stay in feedsDb, so any stored copy of them
                    // is purged at the end.
                    if (!preposition && isUserSegment) {
                        continue;
                    }

                    if (!enableFgSegments && isFgSegment) {
                        continue;
                    }
    
                    // New URLs get syncPending 0 and are bulk inserted; known URLs go to the
                    // update path.
                    if (!feedsDb.containsKey(feed.getAsString("url"))) {
    
                        feed.put("syncPending", Integer.valueOf(0));
                        insertFeeds.add(feed);
                    } else {
                        updateFeeds.add(feed);
                    }
                }
    
                if (!insertFeeds.isEmpty()) {
                    AkaLogger.in("AkaSdkLogger-map" , "New Segment Items inserted:" + insertFeeds);
                    mContext.getContentResolver().bulkInsert(Uri.parse(
                            AnaProviderContract.CONTENT_URI_FEEDS.toString()),
                            insertFeeds.toArray(new ContentValues[insertFeeds.size()]));
                }
    
                if (!updateFeeds.isEmpty()) {
                    AkaLogger.in("AkaSdkLogger-map" , "Segment Items are updated:" + updateFeeds);
                    ArrayList<ContentProviderOperation> batch = new ArrayList<>();
    
                    for (ContentValues updateValue : updateFeeds) {
                        String url = updateValue.getAsString("url");
                        FeedInfo feedInfo = feedsDb.get(url);
                        // Removing the URL marks it as still wanted, so the purge at the end
                        // leaves it alone.
                        feedsDb.remove(url);
                        int newPriority = (Integer) updateValue.get("priority");
                        int dbPriority = feedInfo.mPriority;
                        String newDlUrl = (String) updateValue.get("dlUrl");
                        String dlUrl = feedInfo.mDlUrl;

                        int newNwSelection = (Integer) updateValue.get("networkSelection");
                        int nwSelection = feedInfo.mNetworkSelection;
    
                        // An update is queued only when priority, dlUrl or networkSelection differ
                        // from the stored row: stored priority 3 against manifest priority 1
                        // queues an update writing all three columns, while identical values queue
                        // nothing. Other stored columns are never touched here.
                        if (newPriority != dbPriority
                                || !newDlUrl.equals(dlUrl) || newNwSelection != nwSelection) {
    
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("priority", newPriority);
                            contentValues.put("dlUrl", newDlUrl);
                            contentValues.put("networkSelection", newNwSelection);
                            batch.add(ContentProviderOperation.newUpdate(AnaProviderContract.CONTENT_URI_FEEDS)
                                    .withValues(contentValues)
                                    .withSelection("url=?",
                                            new String[]{updateValue.getAsString("url")})
                                    .withYieldAllowed(true).build());
                        }
                    }
                    // All queued updates go to the provider in one batch; withYieldAllowed lets
                    // the provider yield its transaction between operations.
                    mContext.getContentResolver().applyBatch(AnaProviderContract.getAuthority(), batch);
                }
            } catch (Exception e) {
                Logger.e("AkaSdkLogger-map" , "AkaSegmentManifestParser: Error inserting/updating feeds: " + e);
                e.printStackTrace();
                return;
            }
        }

        // This runs even when both preferences are off, so every stored URL is then purged; it
        // is skipped after a caught exception, when URLs not yet matched are still in the map.
        if (!feedsDb.isEmpty()) {
            AkaLogger.in("AkaSdkLogger-map" , "Delete Segment Items:" + feedsDb);
            VocAccelerator.getInstance().submitTask(new PurgeRunnable(new ArrayList<>(feedsDb.keySet()),
                    mContext));
        }
    }

    /**
     * Applies the lowest priority number recorded for a repeated URL to its merged row, a lower
     * number counting as the higher priority: a row holding 5 whose URL was also listed at 2 ends
     * with 2. Nothing changes when no URL was repeated. Runs before insertParsedContentToDB so the
     * stored priority reflects every manifest.
     */
    private void mergePrioritiesForDuplicatedUrls(Map<String, ContentValues> dmList) {
        if (duplicatedUrlsWithPriority.isEmpty()) {
            return;
        }

        Set<String> duplicatedKeySet = duplicatedUrlsWithPriority.keySet();
        for (String key : duplicatedKeySet) {
            ContentValues dmUnit = dmList.get(key);
            if (duplicatedUrlsWithPriority.containsKey(key)) {
                int priority = duplicatedUrlsWithPriority.get(key);
                int priorityInDm = dmUnit.getAsInteger("priority");

                // Use higher priority if duplicated in two manifests
                if (priority < priorityInDm) {
                    dmUnit.put("priority", priority);
                }
            }
        }
    }

    /**
     * Builds one feed row from a manifest entry whose key is the URL and whose value becomes
     * creationtimestamp. Only the first sighting of a URL on this parser produces a row in
     * feedsMap; later sightings only lower the number kept in duplicatedUrlsWithPriority, so
     * priorities 4, then 2, then 3 create a row with 4 and record 2. Any exception is logged and
     * the entry skipped.
     */
    @Override
    public void addFeedDataFromJson(Map.Entry<String, String> e, AkaManifestData aData,
                                    Map<String, ContentValues> feedsMap, String longName) {
        String urlString = "";
        try {
            urlString = e.getKey();
            String timestamp = e.getValue();
            // A name-based UUID of the URL bytes followed by the current millisecond count, so the
            // same URL parsed at different times gets different ids; the video file name reuses
            // it.
            String uniqueId = UUID.nameUUIDFromBytes(urlString.getBytes()).toString() + System.currentTimeMillis();
            ContentValues values = new ContentValues();
            int priority = aData.getPriority();

            if (urls.contains(urlString)) {
                if (duplicatedUrlsWithPriority.containsKey(urlString)) {
                    if (priority < duplicatedUrlsWithPriority.get(urlString)) {
                        duplicatedUrlsWithPriority.put(urlString, priority);
                    }
                } else {
                    duplicatedUrlsWithPriority.put(urlString, priority);
                }
            } else {
                urls.add(urlString);
                String provider = aData.getSegmentType();
                long timeStamp = AkaCommonUtils.getCurrentUTCTimeInMillis();
                String videoFile = "file_" + uniqueId;
                long size = 0;
                if ((size > mFileLimit)) {
                    Logger.e("AkaSdkLogger-map" , "AkaSegmentManifestParser: Size > FileLimit...Skip: " + mFileLimit);
                    return;
                }
                int resourceReady = 0;
                String dlUrl = getDlUrl(aData, urlString);
    
                int viewCount = 0;
                values.put("_id", uniqueId);
                values.put("url", urlString);
                values.put("size", size);
                values.put("provider", provider);
                values.put("feedtype", "sdk/fg");
                values.put("timestamp", timeStamp);
                values.put("videofile", videoFile);
                values.put("viewcount", viewCount);
                values.put("resourceready", resourceReady);
                values.put("priority", priority);
                values.put("networkSelection", aData.getNetworkSelection());
                // The segment's long name is what insertParsedContentToDB checks against the user
                // and foreground segment lists.
                values.put("segment", longName);
                values.put("creationtimestamp", timestamp);
                values.put("dlUrl", dlUrl);
    
                feedsMap.put(urlString, values);
            }

        } catch (Exception ex) {
            Logger.e("AkaSdkLogger-map" , "AkaSegmentManifestParser: Exception Parsing url: " + urlString);
            ex.printStackTrace();
        }
    }

    /**
     * Collects rows from every subscribed segment's file, then merges duplicate priorities before
     * syncing, in that order. With a null segment list the map stays empty, so every URL in
     * feedsDb ends up purged.
     */
    @Override
    public void parseManifestAndInsertToDb() {
        List<AkaSegmentManifestDownloader.SegmentInfo> segmentInfos =
                AkaSegmentManifestDownloader.getExistingSubscribedSegments(mContext);
        Map<String, ContentValues> dmList = new HashMap<>();
        String path = VocUtils.getDataPath(mContext);
        if(segmentInfos != null) {
            for(AkaSegmentManifestDownloader.SegmentInfo segmentInfo : segmentInfos) {
                String file = path + segmentInfo.mLongName + ".json";
                Map<String, ContentValues> feedsMap = readJsonData(file, segmentInfo.mLongName);
                if(dmList.isEmpty()) {
                    dmList.putAll(feedsMap);
                } else {
                    // A URL already taken from an earlier segment keeps that segment's row.
                    for (Map.Entry<String, ContentValues> e : feedsMap.entrySet()) {
                        if (!dmList.containsKey(e.getKey())) {
                            dmList.put(e.getKey(), e.getValue());
                        }
                    }
                }
            }
        }

        mergePrioritiesForDuplicatedUrls(dmList);
        insertParsedContentToDB(dmList);
    }

    /**
     * Task for the VocAccelerator queue that deletes cached segment content for a fixed list of
     * URLs; insertParsedContentToDB passes a fresh copy of its map keys, so later changes to that
     * map do not reach the task.
     */
    public static class PurgeRunnable implements Runnable {
        public final List<String> mUrls;
        public final Context mContext;

        public PurgeRunnable(List<String> urls, Context context) {
            mUrls = urls;
            mContext = context;
        }

        @Override
        public void run() {
            AkaCacheHandler.deleteSegmentContentByUrl(mContext,mUrls);
        }
    }
}
