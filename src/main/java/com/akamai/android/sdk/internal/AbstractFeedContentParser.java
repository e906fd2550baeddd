package com.akamai.android.sdk.internal;

import static com.akamai.android.sdk.db.AnaProviderContract.CONTENT_URI_FEEDS;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.db.AnaProviderContract.FeedItem;
import com.akamai.android.sdk.util.AnaUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * An abstract class to parse the manifests and insert the values to DB.
 */
public abstract class AbstractFeedContentParser {

    /**
     * Application context
     */
    private final Context mContext;

    /**
     * UC URLs
     */
    public final HashSet<String> urls;

    /**
     * Timestamp constant
     */
    public static final String TIMESTAMP ="timeStamp";
    /**
     * Map to keep track to duplicate URLs
     */
    public final Map<String, Integer> duplicatedUrlsWithPriority;

    /**
     * Current file limit size (CC manifest)
     */
    public final long mFileLimit;

    /**
     * Logger constant
     */
    private static final String LOG_TAG = "AbsFeedContentParser";

    /**
     * The file limit is read once at construction, so later changes to the setting are not seen by
     * this instance.
     */
    public AbstractFeedContentParser(final Context context) {
        mContext = context;
        urls = new HashSet<String>();
        duplicatedUrlsWithPriority = new HashMap<String, Integer>();
        mFileLimit = AnaUtils.getIndividualFileLimit(mContext);
    }

     /**
     * Parse the manifest and insert the manifest data to DB
     */
    public abstract void parseManifestAndInsertToDb();

    /**
     * Helper method to get non UC URLs from DB
     *
     * @param segment Segment
     * @param context Application context
     * @return List of non UC URLs
     */
    public static List<String> getNonUcUrlsFromDb(final String segment, final Context context) {
        // An empty or null segment drops the segment filter, and the query then covers non-UC rows
        // in all segments.
        String selection = TextUtils.isEmpty(segment) ? "" : FeedItem.FEED_SEGMENT + "=? AND ";
        // The segment is bound as an argument rather than concatenated, so its content cannot
        // change the SQL.
        String[] selectionArgs = TextUtils.isEmpty(segment) ? null : new String[]{segment};
        List<String> allUrls = new ArrayList<String>();
        final ContentResolver resolver = context.getContentResolver();
        final Cursor feedCursor = resolver.query(Uri
                .parse(CONTENT_URI_FEEDS.toString()),
                new String[]{FeedItem.URL}, selection + FeedItem.CACHE_TYPE
                        + "=0", selectionArgs, null);

        if(feedCursor != null) {
            if (feedCursor.moveToFirst()) {
                while (true) {
                    if (feedCursor.isAfterLast())
                        break;
                    // Column 0 is URL, the only column in the projection.
                    String url = feedCursor.getString(0);
                    allUrls.add(url);
                    feedCursor.moveToNext();
                }
            }
            feedCursor.close();
        }
        return allUrls;
    }

    /**
     * Helper method to get non UC URLs from DB
     *
     * @param segment Segment
     * @param context Application context
     * @return Map of non UC URLs with FeedInfo
     */
    public Map<String, FeedInfo> getFeedInfoFromDb(final String segment, final Context context) {
        String selection = TextUtils.isEmpty(segment) ? "" : FeedItem.FEED_SEGMENT + "=? AND ";
        String[] selectionArgs = TextUtils.isEmpty(segment) ? null : new String[]{segment};
        final Map<String, FeedInfo> allUrlsWithPriority = new HashMap<String, FeedInfo>();
        final ContentResolver resolver = context.getContentResolver();
        final Cursor feedCursor = resolver.query(Uri
                        .parse(CONTENT_URI_FEEDS.toString()),
                new String[]{FeedItem.URL, FeedItem.DOWNLOAD_PRIORITY, FeedItem.DL_URL, FeedItem.NETWORK_SELECTION}, selection + FeedItem.CACHE_TYPE
                        + "=0", selectionArgs, null);

        if(feedCursor != null) {
            if (feedCursor.moveToFirst()) {
                while (!feedCursor.isAfterLast()) {
                    // Cursor columns follow the projection order: URL, priority, dlUrl,
                    // networkSelection.
                    String url = feedCursor.getString(0);
                    int priority = feedCursor.getInt(1);
                    String dlUrl = feedCursor.getString(2);
                    int networkSelection = feedCursor.getInt(3);
                    // A URL that appears in several rows keeps the values from the last row read.
                    allUrlsWithPriority.put(url, new FeedInfo(priority, dlUrl, networkSelection));
                    feedCursor.moveToNext();
                }
            }
            feedCursor.close();
        }
        return allUrlsWithPriority;
    }


    /**
     * Adds the FeedItem for a manifest entry to the map.
     * To be overridden by subclasses to delegate type-specific parsing
     *
     * @param entry URL entry of the manifest
     * @param amd AkaManifestData object
     * @param map Map to which feed item is added for upsert
     * @param segment Segment
     */
   public void addFeedDataFromJson(Map.Entry<String,String> entry, AkaManifestData amd, final Map<String, ContentValues> map, final String segment) {
    }

    /**
     * Read the JSON manifest data and add FeedItems to provided hash map.
     *
     * @param file Manifest file path
     * @param segment Segment
     * @return Map
     */
    public Map<String, ContentValues> readJsonData(final String file, final String segment) {
        // Declared outside try so the finally block can close it even when parsing throws.
        BufferedReader br = null;
        final Map<String, ContentValues> tempCenc = new HashMap<String, ContentValues>();
        try {
            File manifestFile = new File(file);
            if (manifestFile.exists()) {
                Logger.dd("AkaSdkLogger-map", LOG_TAG + ": Manifest file name :" + manifestFile.getName());
                br = new BufferedReader(new InputStreamReader(new FileInputStream(manifestFile)));
                int fileByte;
                StringBuilder manifestData = new StringBuilder();
                // Reading goes char by char and drops '\n' only. '\r' characters are kept.
                while ((fileByte = br.read()) != -1) {
                    char fileChar = (char) fileByte;
                    if (fileChar != '\n')
                        manifestData.append(fileChar);
                }
                final String fileContent = manifestData.toString();
                AkaManifestData manifestAsJson = new AkaManifestData(fileContent);


                // Null URLs mean the manifest has no entries, and an empty map is returned.
                if (manifestAsJson.getUrls() != null) {
                    for (Map.Entry<String, String> entry : manifestAsJson.getUrls().entrySet()) {
                        // The base implementation adds nothing, so the result stays empty unless a
                        // subclass overrides addFeedDataFromJson.
                        addFeedDataFromJson(entry, manifestAsJson, tempCenc, segment);
                    }
                }
            }
        }
        catch (Exception e) {
            // Any read or parse error is logged and swallowed. The caller gets whatever entries
            // were added before the failure.
            Logger.e("AkaSdkLogger-map", LOG_TAG + ":" + " " + LOG_TAG + ":" + e.toString());
        }
        finally {
            if (br != null) {
                try {
                    br.close();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The map is filled only by subclasses, so this only reports duplicates that a
            // subclass recorded.
            if (duplicatedUrlsWithPriority.size() > 0) {
                Logger.e("AkaSdkLogger-map", LOG_TAG + ": AnaFeedContentParser: dup size " + duplicatedUrlsWithPriority.size());
            }
        }
        // Observers are notified even when the file is missing or parsing failed, though no DB
        // write happens here.
        mContext.getContentResolver().notifyChange(CONTENT_URI_FEEDS, null);
        AkaLogger.in("AkaSdkLogger-map", "New Manifest Data for segment " + segment + " is:" + tempCenc.entrySet());
        return tempCenc;
    }


    /**
     * Class which maintains entry information of entry in download config map (priority, dlUrl, networkSelection)
     */
    public class FeedInfo {
        /**
         * Fields are public and mutable. Callers read and update them directly.
         */
        public int mPriority;
        public String mDlUrl;
        public int mNetworkSelection;

        public FeedInfo(int priority, String dlUrl, int networkSelection) {
            this.mPriority = priority;
            this.mDlUrl = dlUrl;
            this.mNetworkSelection = networkSelection;
        }
    }
}
