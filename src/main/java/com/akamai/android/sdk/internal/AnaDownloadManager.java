/*
 * Keeps one process-wide instance that tracks visited feed ids and downloads in progress, and
 * caches web responses to disk. The id-to-runnable map is the shared guard against duplicate work.
 * The streamed path and the batch path both register an id before working on it, and a second
 * request for the same id is skipped while it stays registered. The streamed path checks the
 * foreground policy, content length, freshness and disk space, evicting older rows when needed. It
 * then writes the body, encrypted for https urls, under the media path and updates the feed row
 * through the content provider. The batch path hands each feed to a runnable on a pool sized by
 * network type.
 */
package com.akamai.android.sdk.internal;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.model.AnaFeedItem;
import com.akamai.android.sdk.net.AkaHttpUtils;
import com.akamai.android.sdk.net.AkaResponseHeaderParser;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaDiskUtils;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.sdk.util.VocUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Manages downloading of generic feeds and keeps track of visited feeds and
 * running download tasks.
 */
public class AnaDownloadManager {
    private static final String LOG_TAG = "DwnldMgr";

    /**
     * Shortest gap between refreshes of a cached item: 15 minutes, that is 900000 ms.
     */
    public static final long MIN_REFRESH_INTERVAL_IN_MS = TimeUnit.MINUTES.toMillis(15);
    /**
     * Pool size used by downloadGenericFeeds when the network type reports wifi; other networks
     * get a single thread.
     */
    private static final int THREAD_POOL_SIZE_WIFI = 3;
    // Ids of all visited feeds
    private final HashSet<String> mFeedVisit;
    // id to runnable map
    private final Map<String, AnaResourceDownloadRunnable> mDownloadRunnables;
    private final Context mContext;
    private final AnaDownloadPolicyManager mDownloadPolicyManager;
    /**
     * Sign-out flag exposed through isSignOut and setSignOut; nothing else in this class reads it.
     */
    private boolean mSignOut;
    /**
     * Single-thread executor created once and only handed out by getUniversalCacheHandler; this
     * class itself never submits work to it.
     */
    private final ExecutorService mUniversalCacheHandler;

    // Holds the application context, not the activity context
    @SuppressLint("StaticFieldLeak")
    private static AnaDownloadManager sDownloadManager;

    private AnaDownloadManager(Context context) {
        mFeedVisit = new HashSet<>();
        mDownloadRunnables = new HashMap<>();
        mUniversalCacheHandler = Executors.newSingleThreadExecutor();
        mContext = context.getApplicationContext();
        mSignOut = false;
        mDownloadPolicyManager = new AnaDownloadPolicyManager(mContext);
    }

    /**
     * Lazily creates the singleton under the class lock; on later calls the context argument is
     * ignored, because the first call's application context is kept.
     */
    public static synchronized AnaDownloadManager getInstance(Context context) {
        if (null == sDownloadManager) {
            sDownloadManager = new AnaDownloadManager(context);
        }

        return sDownloadManager;
    }

    /**
     * Include url as part of the feeds which have been visited.
     *
     * @param url : id for the feed
     * @return : true if feed is added to list successfully
     */
    public synchronized boolean addFeed(String url) {
        return mFeedVisit.add(url);
    }

    /**
     * Drops both the visited ids and the runnable registrations, so any id can be registered
     * again; tasks already submitted are not stopped here.
     */
    public synchronized void clearFeeds() {
        mFeedVisit.clear();
        mDownloadRunnables.clear();
    }

    /**
     * Check if the feed is already part of the tracker
     *
     * @param url : id for the feed
     * @return : true if feed is found
     */
    public synchronized boolean containsFeed(String url) {
        return mFeedVisit.contains(url);
    }

    /**
     * Registers the id only if it is absent, returning false for a duplicate so callers can skip
     * work already in flight. A null runnable still counts as a registration, because only
     * containsKey is checked.
     */
    private synchronized boolean addRunnable(String id, AnaResourceDownloadRunnable runnable) {
        boolean status = false;
        if (!mDownloadRunnables.containsKey(id)) {
            mDownloadRunnables.put(id, runnable);
            status = true;
        }

        return status;
    }

    /**
     * Caches a response body that the caller supplies as a stream. It reuses or creates the feed
     * item for the url, and downloads only when the item is not ready, is at least 15 minutes old,
     * or is past its max age. Errors inside the download are caught and printed, so the
     * IOException that reaches the caller can only come from closing the output stream.
     */
    public void downloadFromInputStream(String manifestUrl, InputStream is,
                                 AkaResponseHeaderParser headerParser,  long contentLen) throws IOException {
        SharedPreferences sharedPreferences = AnaUtils.getSDKSharedPreferences(mContext);

        // The policy applies only when the foreground caching flag is set; with the default false,
        // downloads ignore the network preference.
        if (sharedPreferences.getBoolean("enablePolicyForegroundCaching", false)) {
            int err = mDownloadPolicyManager.isDownloadPermitted();
            if (err != AnaDownloadPolicyManager.POLICY_OK) {
                Logger.dd("AkaSdkLogger-map", "DwnldMgr: Universal caching: "
                        + "policy failure, skip reason: " +
                        AnaDownloadPolicyManager.valueOf(err));
                return;
            }
        }
        // A negative length such as -1 (length unknown) is skipped, as is anything too big for one
        // byte array, because the whole body is buffered in memory.
        if (contentLen < 0 || contentLen > Integer.MAX_VALUE) {
            Logger.dd("AkaSdkLogger-map", LOG_TAG + ": Universal caching: unsupported content length "
                    + contentLen + ", skip");
            return;
        }
        long currentTime = System.currentTimeMillis();
        BufferedOutputStream outStream = null;
        AnaFeedItem item = null;
        boolean added = false;
        if (!TextUtils.isEmpty(manifestUrl)) {
            item = AnaFeedController.getAnaFeedItemByUrl(mContext, manifestUrl);
        }

        // With no row for this url, a new web feed item is created; if that also yields null, the
        // outer else branch only logs.
        if (null == item) {
            item = AnaFeedController.createWebFeedItem(mContext, manifestUrl,
                    String.valueOf(System.currentTimeMillis()), contentLen);
        }

        try {
            if (null != item) {
                // Any one of three conditions triggers a download. Example: a ready item refreshed
                // 600000 ms ago with a max age of 300 s fails the 900000 ms gap but is past
                // timestamp plus 300000 ms, so it downloads. With a max age of 3600 s neither
                // holds, and the else branch logs a skip.
                if (!item.isResourceReady() || (currentTime - item.getRefreshTimeStamp() >=
                        AnaDownloadManager.MIN_REFRESH_INTERVAL_IN_MS)
                        || (currentTime >= (item.getRefreshTimeStamp() +
                        TimeUnit.SECONDS.toMillis(AkaHttpUtils.getMaxAge(item, sharedPreferences))))) {


                    String mediaPath = VocUtils.getMediaPath(mContext);
                    // When the storage check fails, older ready items are evicted first. If that
                    // cannot make room, expired content is removed and the check is repeated only
                    // to log the outcome; the current body is never written in this case.
                    if (!AnaDiskUtils.isCacheStorageAvailable(contentLen, mediaPath, mContext)) {
                        // Call evictor to create space
                        boolean isSpaceFreed = makeSpace(contentLen);
                        if (!isSpaceFreed) {
                            // First try to remove expired content
                            Logger.dd("AkaSdkLogger-map", LOG_TAG + ": Removed " +
                                    AbstractContentDownloader.removeExpiredContent(mContext).size()
                                    + " expired contents");

                            // Second time follow cache policy
                            if (!AnaDiskUtils.isCacheStorageAvailable(contentLen, mediaPath, mContext)) {
                                Logger.dd("AkaSdkLogger-map", LOG_TAG + ": Universal caching (MAP): No space, skip");
                            } else {
                                Logger.dd("AkaSdkLogger-map", LOG_TAG + ": Space is available for further downloads");
                            }
                            // The current content is not downloaded in either case
                            return;
                        }
                    }

                    // A null value is enough to reserve the id. A concurrent request for the same
                    // id is then logged and skipped rather than writing the same file.
                    added = addRunnable(item.getId(), null);
                    if (added) {
                        byte[] content = new byte[(int) contentLen];
                        // Read until the buffer is full or the stream ends
                        int offset = 0;
                        // read may return fewer bytes than requested, so the loop keeps filling
                        // from offset until the buffer is full or read returns -1.
                        while (offset < content.length) {
                            int count = is.read(content, offset, content.length - offset);
                            if (count < 0) {
                                break;
                            }
                            offset += count;
                        }
                        // A short stream leaves the cached file and its row untouched
                        if (offset < content.length) {
                            throw new IOException("Stream ended before content length was read");
                        }

                        // The file name comes from the feed item and is appended directly to the
                        // media path string.
                        final File localLocation = new File(mediaPath + item.getFileName());
                        if (!localLocation.exists()) {
                            localLocation.createNewFile();
                        }

                        outStream = new BufferedOutputStream(new FileOutputStream(localLocation));

                        // Bodies from https urls are encrypted before writing, so the bytes on
                        // disk, and any size stored below, are those of the encrypted form.
                        if (manifestUrl.startsWith("https")) {
                            content = new SecureWriter(mContext).encryptContent(content);
                        }
                        outStream.write(content);
                        outStream.flush();

                        long refreshTimeStamp = System.currentTimeMillis();
                        ContentValues values = new ContentValues();
                        values.put("resourceready", true);
                        long size = localLocation.length();
                        // Store the size if it was not known before the download
                        if ((0 == item.getSize()) && (size > 0)) {
                            values.put("size", size);
                        }

                        // Check if feed type has changed
                        String contentType = headerParser.getContentType();
                        if (!TextUtils.isEmpty(contentType) &&
                                !contentType.equals(item.getMimeType())) {
                            values.put("feedtype", contentType);
                        }

                        // Update the headers and content length
                        String stringHeaders = AkaHttpUtils.convertToStringHeaders(headerParser.getBareHeaders());

                        values.put("responseheaders", stringHeaders);

                        // The parser's expiry is divided by 1000 before storing; for example,
                        // 60000 becomes 60.
                        long maxAge = headerParser.getExpiry() / 1000;
                        values.put("maxage", maxAge);
                        values.put("refreshtimestamp", System.currentTimeMillis());
                        int revalidate = headerParser.mustRevalidate() ? 1 : 0;
                        values.put("mustRevalidate", revalidate);

                        // Updates the row whose id is appended to the feeds content URI; the
                        // written file length is then added to the used-memory total.
                        mContext.getContentResolver().update(Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString() +
                                "/" + item.getId()), values, null, null);

                        AnaDiskUtils.addToUsedMemory(localLocation.length());
                    } else {
                        Logger.dd("AkaSdkLogger-map", "DwnldMgr: Universal caching: already in queue skip id: " + item.getId());
                    }
                } else {
                    Logger.dd("AkaSdkLogger-map", LOG_TAG + ": Foreground caching: skip web content download" +
                            " within min refresh interval for id: " + item.getId());
                }
            } else {
                Logger.dd("AkaSdkLogger-map", "DwnldMgr: Universal caching: feeditem null!, url: " + manifestUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Only the reservation made by this call is released; when addRunnable returned false,
            // the id belongs to another caller and stays.
            if (item != null && added) {
                synchronized (this) {
                    mDownloadRunnables.remove(item.getId());
                }
            }
            if (null != outStream) {
                outStream.close();
            }
        }
    }

    /**
     * Submits one runnable per item in map order, skipping any id already registered. It then
     * calls shutdown, so no further tasks are accepted while the submitted ones still run; callers
     * can await termination on the returned executor.
     */
    public ExecutorService downloadGenericFeeds(LinkedHashMap<String, AnaFeedItem> feedItemMap) {
        ExecutorService executorService;

        if (isNetworkTypeWifi()) {
            executorService = Executors.newFixedThreadPool(THREAD_POOL_SIZE_WIFI);
        } else {
            executorService = Executors.newSingleThreadExecutor();
        }

        // Try downloading the resources
        for (AnaFeedItem item : feedItemMap.values()) {
            AnaResourceDownloadRunnable runnable = new AnaResourceDownloadRunnable(item,
                    mDownloadPolicyManager, mContext, false, false);

            if (addRunnable(item.getId(), runnable)) {
                executorService.submit(runnable);
            }
        }

        // This call just ensures that the created thread pool will shutdown gracefully
        executorService.shutdown();

        return executorService;
    }

    private boolean isNetworkTypeWifi() {
        String networkState = VocAccelerator.getInstance().getNetUtils().getNetworkType();

        // Only the exact string wifi counts; a null or empty network type leads to a single-thread
        // pool.
        return !TextUtils.isEmpty(networkState) && networkState.equals("wifi");
    }

    public synchronized AnaResourceDownloadRunnable getRunnable(String id) {
        return mDownloadRunnables.get(id);
    }

    public ExecutorService getUniversalCacheHandler() {
        return mUniversalCacheHandler;
    }

    /**
     * Evicts ready items whose syncPending flag is 1, in the order given by the configured
     * eviction strategy, one at a time. Storage is rechecked after each delete and the loop stops
     * at the first success. Returns false when the rows run out, the query yields nothing, or any
     * exception occurs; the cursor is closed in every case.
     */
    private boolean makeSpace(long contentLength)
    {
        Cursor cursor = null;
        boolean isSpaceFreed = false;
        String sortOrder = AnaUtils.getEvictionStrategy(mContext).getSortOrder();

        try
        {
            ContentResolver contentResolver = mContext.getApplicationContext().getContentResolver();
            cursor = contentResolver.query(
                    AnaProviderContract.CONTENT_URI_FEEDS,
                    null,
                    "syncPending=? and resourceready=?",
                    new String[]{String.valueOf(1), "1"},
                    sortOrder);

            if (cursor != null && cursor.moveToFirst())
            {
                while (!cursor.isAfterLast())
                {
                    AnaFeedItem feeditem = new AnaFeedItem(cursor);
                    Logger.dd(LOG_TAG + ": Universal cache: deleting id: "
                            + feeditem.getId() + ", url: " + feeditem.getUrl());
                    // Use generic logic
                    AnaFeedController.deleteFeed(mContext, feeditem.getUrl(), 1);

                    if (AnaDiskUtils.isCacheStorageAvailable(contentLength, VocUtils.getMediaPath(mContext), mContext))
                    {
                        isSpaceFreed = true;
                        break;
                    }

                    cursor.moveToNext();
                }
            }
        }
        catch (Exception e)
        {
            isSpaceFreed = false;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }

        return isSpaceFreed;
    }

    public boolean isSignOut() {
        return mSignOut;
    }

    /**
     * Clears both the runnable registration and the visited mark for the id; the return value
     * reflects only the visited set.
     */
    public synchronized boolean removeFeed(String feedId, boolean isAppend) {
        mDownloadRunnables.remove(feedId);

        return mFeedVisit.remove(feedId);
    }

    public void setSignOut(boolean signOut) {
        mSignOut = signOut;
    }
}
