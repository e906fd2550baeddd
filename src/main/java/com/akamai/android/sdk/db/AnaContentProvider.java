/*
 * Maps URIs under AnaProviderContract.AUTHORITY to table codes with a static UriMatcher and
 * forwards each insert, query, update, bulk insert and delete to an AnaDatabaseAccess object.
 * onCreate must run first: it initializes the contract, registers the URI patterns and creates and
 * opens the database object that every other method uses. Every data operation first reopens the
 * database if it is not accessible, returning 0 or null if that fails. Queries attach a
 * notification URI to their cursors, while single-feed deletes and all updates send change
 * notifications so observers of feed lists can reload.
 */
package com.akamai.android.sdk.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;

@Keep
@AkamaiInternal
public class AnaContentProvider extends ContentProvider {
    
    /**
     * Match codes returned by sURIMatcher.match; the switch statements below branch on them, so
     * each registered pattern needs a distinct value.
     */
    public static final int FEED_ITEMS = 10;
    public static final int FEED_ITEM_ID = 20;
    private static final int FEED_ITEMS_FILTER = 30;
    private static final int FEED_ITEMS_COUNT = 130;
    public static final int CONTENT_SOURCES = 40;
    private static final int CONTENT_SOURCE_FILTER = 60;
    public static final int HTTP_STATS = 200;
    public static final int SESSION_STATS = 210;
    public static final int USER_EVENTS = 220;
    public static final int LOG_EVENT = 230;
    public static final int FEED_POLICY = 240;
    public static final int SEGMENT_SUBSCRIPTION = 250;
    private static final int DELETED_FEEDS = 260;
    private static final int FEED_STATS = 290;
    public static final int MESSAGE_LIST = 300;
    
    /**
     * With NO_MATCH as the root code, any unregistered URI matches as -1 and falls to each
     * switch's default branch.
     */
    private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
   
    private AnaDatabaseAccess mDao;
    
    private static void initialize() {
        sURIMatcher.addURI(AnaProviderContract.AUTHORITY, "feeditems", FEED_ITEMS);
        sURIMatcher.addURI(AnaProviderContract.AUTHORITY, "feeditems/filter", FEED_ITEMS_FILTER);
        sURIMatcher.addURI(AnaProviderContract.AUTHORITY, "feeditems/filter/*", FEED_ITEMS_FILTER);
        sURIMatcher.addURI(AnaProviderContract.AUTHORITY, "feeditems/*", FEED_ITEM_ID);
        sURIMatcher.addURI(AnaProviderContract.AUTHORITY, "feeditemcount", FEED_ITEMS_COUNT);
        sURIMatcher.addURI(AnaProviderContract.AUTHORITY, "httpstats", HTTP_STATS);
        sURIMatcher.addURI(AnaProviderContract.AUTHORITY, "sessionstats", SESSION_STATS);
        sURIMatcher.addURI(AnaProviderContract.AUTHORITY, "userevents", USER_EVENTS);
        sURIMatcher.addURI(AnaProviderContract.AUTHORITY, "eventlogs", LOG_EVENT);
        sURIMatcher.addURI(AnaProviderContract.AUTHORITY, "segments", SEGMENT_SUBSCRIPTION);
        sURIMatcher.addURI(AnaProviderContract.AUTHORITY, "deletedfeeds", DELETED_FEEDS);
        sURIMatcher.addURI(AnaProviderContract.AUTHORITY, "feedstats", FEED_STATS);
    }    

    /**
     * Returns true at once when the database is already accessible; otherwise tries open once and
     * reports whether that made it accessible. mDao must already have been set by onCreate.
     */
    private boolean setupDbAccessIfNeeded() {
        boolean setupProperly = true;
        
        if (!mDao.isDatabaseAccessible()) {
            mDao.open();
            if (!mDao.isDatabaseAccessible()) {
                setupProperly = false;
            }
        }

        return setupProperly;
    }

    @Override
    @Keep
    @AkamaiInternal    
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // The database check runs before the null-argument check, so null arguments return 0
        // instead of throwing when the database cannot be opened.
        if (!setupDbAccessIfNeeded()) {
            return 0;
        }

        if ((uri == null) || (values == null)) {
            throw new IllegalArgumentException("Method arguments cannot be null");
        }

        int uriType = sURIMatcher.match(uri);

        // The match code, -1 for an unknown URI, is passed on as is; there is no switch here.
        return mDao.bulkInsert(uriType, values);
    }

    @Override
    @Keep
    @AkamaiInternal    
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        if (!setupDbAccessIfNeeded()) {
            return 0;
        }

        // Returns 1 for every handled URI, not a count of removed rows, and throws for unknown
        // URIs.
        int uriType = sURIMatcher.match(uri);

        switch (uriType) {
            
            case HTTP_STATS:
                mDao.deleteHttpConsumptionStats(selection, selectionArgs);
                break;

            case SESSION_STATS:
                mDao.deleteSessionStats(selection, selectionArgs);
                break;

            case USER_EVENTS:
                mDao.deleteUserEvents(selection, selectionArgs);
                break;

            case LOG_EVENT:
                mDao.deleteEventLogs(selection, selectionArgs);
                break;

            case SEGMENT_SUBSCRIPTION:
                mDao.deleteSegment(selection, selectionArgs);
                break;

            case FEED_ITEMS:
                mDao.deleteFeeds(selection, selectionArgs);
                break;

            case FEED_ITEM_ID:
                // A single feed is deleted only when no selection is given; with a selection
                // nothing is deleted and 1 is still returned.
                if (TextUtils.isEmpty(selection)) {
                    String feedId = uri.getLastPathSegment();
                    mDao.deleteFeedItem(feedId);
                    
                    // getContext can be null before the provider is attached, so notifications are
                    // skipped then; both the feed list and the deleted-feeds URI are notified.
                    if (getContext() != null) {
                        getContext().getContentResolver().notifyChange(AnaProviderContract.CONTENT_URI_FEEDS, null);
                        getContext().getContentResolver().notifyChange(AnaProviderContract.CONTENT_URI_FEED_DELETED, null);
                    }
                }
                break;

            case DELETED_FEEDS:
                mDao.deleteDeletedFeeds(selection, selectionArgs);
                break;
            
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        
        return 1;        
    }

    @Override
    @Keep
    @AkamaiInternal    
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    @Keep
    @AkamaiInternal    
    public Uri insert(Uri uri, ContentValues values) {

        // Only feed-item inserts return a URI; other tables return null even when the row is
        // added, and unknown URIs also return null rather than throwing.
        Uri newUri = null;

        if (!setupDbAccessIfNeeded()) {
            return newUri;
        }

        int uriType = sURIMatcher.match(uri);

        switch (uriType) {
            case HTTP_STATS:
                mDao.addHttpConsumptionStats(values);
                break;

            case SESSION_STATS:
                mDao.addSessionStats(values);
                break;

            case USER_EVENTS:
                mDao.addUserEvent(values);
                break;

            case SEGMENT_SUBSCRIPTION:
                mDao.addOrUpdateSegment(values);
                break;

            case FEED_ITEMS:
                newUri = mDao.addFeedItem(values);
                break;

            case FEED_ITEM_ID:
                // The id segment of the URI is ignored; the new feed item comes entirely from
                // values.
                newUri = mDao.addFeedItem(values);
                break;

            case DELETED_FEEDS:
                mDao.addDeletedFeeds(values);
                break;

            case LOG_EVENT:
                mDao.addEventLog(values);
                break;
           
            default:
                newUri = null;

        }

        return newUri;
    }

    @Override
    @Keep
    @AkamaiInternal    
    public boolean onCreate() {

        // Contract setup comes first, then the URI patterns, then the database access object that
        // every other method needs.
        AnaProviderContract.initialize(getContext());

        initialize();

        mDao = new AnaDatabaseAccess(getContext());
        mDao.open();
        return false;
    }

    @Override
    @Keep
    @AkamaiInternal    
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {

        Cursor cursor = null;

        if (!setupDbAccessIfNeeded()) {
            return cursor;
        }

        int uriType = sURIMatcher.match(uri);

        switch (uriType) {
            case FEED_ITEMS:
                cursor = mDao.getFeedItems(uri, projection, selection, selectionArgs, sortOrder);
                break;

            case FEED_ITEMS_COUNT:
                cursor = mDao.getFilteredCount(uri, projection, selection, selectionArgs, sortOrder);
                break;                

            case FEED_ITEM_ID:
                // The id lookup runs only without a selection; with one, the cursor stays null and
                // null is returned with no notification URI.
                if (TextUtils.isEmpty(selection)) {
                    String feedId = uri.getLastPathSegment();
                    cursor = mDao.getFeedItem(feedId);
                }
                break;
            case HTTP_STATS:
                cursor = mDao.getHttpConsumptionStats(uri, projection, selection, selectionArgs,
                        sortOrder);
                break;

            case SESSION_STATS:
                cursor = mDao.getSessionStats(uri, projection, selection, selectionArgs, sortOrder);
                break;

            case USER_EVENTS:
                cursor = mDao.getUserEvents(uri, projection, selection, selectionArgs, sortOrder);
                break;

            case LOG_EVENT:
                cursor = mDao.getEventLogs(uri, projection, selection, selectionArgs, sortOrder);
                break;

            case SEGMENT_SUBSCRIPTION:
                cursor = mDao.getSegment(uri, projection, selection, selectionArgs, sortOrder);
                break;

            case DELETED_FEEDS:
                cursor = mDao.getDeletedFeeds(uri, projection, selection, selectionArgs, sortOrder);
                break;
           
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        if ((cursor != null) && (getContext() != null)){
            // Ties the cursor to the queried URI, so a later notifyChange on that URI, such as
            // update sends, tells its observers to reload.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return cursor;
    }

    @Override
    @Keep
    @AkamaiInternal    
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        if (!setupDbAccessIfNeeded()) {
            return 0;
        }

        int result = 0;

        // Only feed items, one feed, segments and feed stats can be updated; any other URI throws.
        int uriType = sURIMatcher.match(uri);

        switch (uriType) {
            case FEED_ITEMS:
                result = mDao.updateFeeds(values, selection, selectionArgs);
                break;

            case FEED_ITEM_ID:
                String uriId = uri.getLastPathSegment();
                result = mDao.updateFeed(uriId, values, selection, selectionArgs);
                break;

            case SEGMENT_SUBSCRIPTION:
                result = mDao.updateSegment(values, selection, selectionArgs);
                break;

            case FEED_STATS:
                result = mDao.updateFeedStats(values, selection, selectionArgs);
                break;
           
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        //notify listeners of updates to the deleted feeds content provider
        if ((values != null) && (values.getAsInteger("status") != null) &&
                (values.getAsInteger("status") == 2)) {
            // Reached only when status is present and equals 2: such an update notifies the
            // deleted-feeds URI, then the updated URI, then the filter URI below. The null test
            // before the comparison keeps a missing status from being unboxed.
            if (getContext() != null) {
                getContext().getContentResolver().notifyChange(AnaProviderContract.CONTENT_URI_FEED_DELETED, null);
            }
        }

        if (getContext() != null) {
            // Notifies the exact URI that was updated, matching the notification URI a query on it
            // would have set.
            getContext().getContentResolver().notifyChange(uri, null);
        }

        // unless the update is for feed stats, also notify observers of the filtered feed list
        if (uriType != FEED_STATS) {
            // Builds the filter URI with "?resourceready=true" appended, for example
            // ".../feeditems/filter?resourceready=true" if the base ends in that path.
            Uri.Builder builder = AnaProviderContract.CONTENT_URI_FEEDS_FILTER.buildUpon();
            builder.appendQueryParameter("resourceready", Boolean.toString(true));
            Uri contentUri = builder.build();
            if (getContext() != null) {
                getContext().getContentResolver().notifyChange(contentUri, null);
            }
        }

        // This is the DAO's count; all notifications above are sent even when it is 0.
        return result;
    }
}
