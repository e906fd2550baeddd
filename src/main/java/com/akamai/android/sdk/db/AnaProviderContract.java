package com.akamai.android.sdk.db;

import android.content.Context;
import android.database.DatabaseUtils;
import android.net.Uri;

import java.util.List;
import java.util.Set;

/**
 * Contract class for AnaContentProvider
 *
 */
public final class AnaProviderContract {

    /**
     * Authority for the content provider
     */
    public static String AUTHORITY = "";

    /**
     * Feed items table
     */
    public static final String FEEDITEMS = "feeditems";

    /**
     * Sort order for LFU
     */
    public static final String FEEDITEM_SORTORDER_FOR_LFU = "viewcount ASC, ";

    /**
     * Sort order for LRU
     */
    public static final String FEEDITEM_SORTORDER_FOR_LRU = "accessts ASC, ";

    /**
     * Order by download priority, timestamp (most recent first)
     */
    public static final String FEEDITEM_DOWNLOAD_ORDER_PRIORITY_TIMESTAMP =
             FeedItem.DOWNLOAD_PRIORITY + " ASC, " + FeedItem.TIMESTAMP + " DESC";

    /**
     * Table which will store count of feedItems that are present in DB
     */
    public static final String FEEDITEMCOUNT = "feeditemcount";

    /**
     * HTTP stats table
     */
    public static final String HTTPSTATS = "httpstats";

    /**
     * Session stats table
     */
    public static final String SESSIONSTATS = "sessionstats";

    /**
     * User events table
     */
    public static final String USEREVENTS = "userevents";

    /**
     * Event logs table
     */
    public static final String EVENTLOGS = "eventlogs";

    /**
     * Feed stats table
     */
    public static final String FEEDSTATS = "feedstats";

    /**
     * Table to specify segment subscriptions and priority
     */
    public static final String SEGMENTS = "segments";

    /**
     * Table to specify deleted Ids from feed items table
     */
    public static final String DELETED_FEEDS = "deletedfeeds";

    /**
     * Column names in FeedItems table. The names refer to the columns in the sql lite db created
     */
    public static final String[] WEBFEEDITEM_COLUMNS = new String[] {
            FeedItem.ID, FeedItem.URL, FeedItem.RESOURCEREADY, FeedItem.REFRESH_TIMESTAMP,
            FeedItem.MAX_AGE, FeedItem.RESP_HEADERS, FeedItem.FILE_NAME,
            FeedItem.FILE_MIMETYPE, FeedItem.ACCESS_COUNT,
            FeedItem.LAST_ACCESS_TS, FeedItem.CACHE_TYPE, FeedItem.FEED_SEGMENT, FeedItem.SIZE,
            FeedItem.FEED_MUSTREVALIDATE, FeedItem.DL_URL, FeedItem.NETWORK_SELECTION };

    /**
     * Base content URI
     */
    private static Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
    /**
     * Content URI to query all of the data in the table
     */
    public static Uri CONTENT_URI_FEEDS = Uri.parse("content://" + AUTHORITY + "/"
            + FEEDITEMS);
    /**
     * Content URI to query for segment subscription item
     */
    public static Uri CONTENT_URI_SEGMENT_SUBSCRIPTION = Uri.parse("content://" + AUTHORITY + "/"
            + SEGMENTS);
    /**
     * Content URI for deleted Feeds
     */
    public static Uri CONTENT_URI_FEED_DELETED = Uri.parse("content://" + AUTHORITY
            + "/deleted/");
    /**
     * Content URI to query the filered feeds items
     */
    public static Uri CONTENT_URI_FEEDS_FILTER = Uri.parse("content://" + AUTHORITY + "/"
            + FEEDITEMS + "/filter/");
    /**
     * Content URI to query the feeds items count. First item in the cursor has count
     */
    public static Uri CONTENT_URI_FEEDS_COUNT = Uri.parse("content://" + AUTHORITY + "/"
            + FEEDITEMCOUNT);
    /**
     * Content URI to query the http consumption stats table
     */
    public static Uri HTTP_CONSUMPTION_STATS_URI = Uri.parse("content://" + AUTHORITY + "/"
            + HTTPSTATS);
    /**
     * Content URI to query the client activity stats table
     */
    public static Uri ACTIVITY_SESSION_STATS_URI = Uri.parse("content://" + AUTHORITY + "/"
            + SESSIONSTATS);
    /**
     * Content URI to query the user events stats table
     */
    public static Uri USER_EVENTS_URI = Uri.parse("content://" + AUTHORITY + "/"+ USEREVENTS);


    /**
     * Content URI to query the event logs table
     */
    public static Uri EVENT_LOG_URI = Uri.parse("content://" + AUTHORITY + "/"+ EVENTLOGS);


    /**
     * Content URI to query the feed stats table
     */
    public static Uri FEEDSTATS_URI = Uri.parse("content://" + AUTHORITY + "/"+ FEEDSTATS);

    /**
     * Content URI to query the deleted feeds table
     */
    public static Uri DELETED_FEEDS_URI = Uri.parse("content://" + AUTHORITY + "/"+ DELETED_FEEDS);

    /**
     * Guards initialize() so the authority and every content URI are derived only once; later
     * calls with another context leave them unchanged.
     */
    private static boolean sIsInitialized = false;

    // To prevent someone from accidentally instantiating the contract class,
    // make the constructor private.
    private AnaProviderContract() {}

    /**
     * Inner class that defines the table contents
     */
    public final static class FeedItem {
        /**
         * "_id" is the column name Android cursor adapters expect for the row identifier.
         */
        public static final String ID = "_id";

        public static final String URL = "url";

        public static final String CREATION_TIMESTAMP = "creationtimestamp";

        public static final String REFRESH_TIMESTAMP = "refreshtimestamp";

        public static final String MAX_AGE = "maxage";

        public static final String RESP_HEADERS = "responseheaders";

        public static final String FILE_NAME = "videofile";

        public static final String FILE_MIMETYPE = "feedtype";

        public static final String RESOURCEREADY = "resourceready";

        public static final String TIMESTAMP = "timestamp";

        /**
         * FEEDITEM_SORTORDER_FOR_LFU repeats this column name as a literal, so a rename must
         * change both.
         */
        public static final String ACCESS_COUNT = "viewcount";

        /**
         * FEEDITEM_SORTORDER_FOR_LRU repeats this column name as a literal, so a rename must
         * change both.
         */
        public static final String LAST_ACCESS_TS = "accessts";

        /**
         * The constant name and the column name differ. Queries compare this column to 0 to pick
         * out non-UC entries.
         */
        public static final String CACHE_TYPE = "syncPending";

        public static final String FEED_SEGMENT = "segment";

        public static final String SIZE = "size";

        public static final String FEED_MUSTREVALIDATE = "mustRevalidate";

        public static final String DL_URL = "dlUrl";

        public static final String NETWORK_SELECTION = "networkSelection";

        /**
         * Sorted ascending in FEEDITEM_DOWNLOAD_ORDER_PRIORITY_TIMESTAMP, so a lower value is
         * downloaded first.
         */
        public static final String DOWNLOAD_PRIORITY = "priority";

        @SuppressWarnings("unused")
        public static final String DELETE_STATUS = "status";

        /**
         * Used only by getProviderSelectionClause to build its filter.
         */
        @SuppressWarnings("unused")
        public static final String PROVIDER = "provider";
    }

    /**
     * This class serves as a record of URLs which have been deleted from the Feed table.
     * Inner class that defines the table contents
     */
    public final static class DeletedFeeds {
        public static final String ID = "_id";

        public static final String TIMESTAMP = "timestamp";
    }

    /**
     * This class serves as a record of the precached segments and corresponding timestamp
     * Inner class that defines the segment subscription table contents
     */
    public final static class SegmentSubscription {
        public static final String SERVER_TS = "timestamp";

        public static final String SHORTNAME = "sgmntsname";

        public static final String LONGNAME = "sgmntlname";

        public static final String SUBSCRIBED = "subscribed";

        public static final String FG_SEGMENT = "fgSegment";

        public static final String HTTP_TS = "httpts";

        public static final String DOWNLOAD_MANIFEST_TS = "downloadManifestTS";
    }

    /**
     * This class defines the HTTP stats table
     */
    public final static class HttpStats {
     // Column names for HTTP consumption stats table
        public static final String ID = "_id";

        public static final String URL = "url";

        public static final String TIMESTAMP = "timestamp";

        public static final String DURATION = "duration";

        public static final String CONTENT_LENGTH_HEADER = "contentLengthHeader";

        public static final String REQUEST_HEADER_SIZE = "requestheadersize";

        public static final String RESPONSE_HEADER_SIZE = "responseheadersize";

        public static final String CONTENT_LENGTH = "contentlength";

        public static final String DOWNLOAD_TYPE = "downloadtype";

        public static final String SIGNAL_STRENGTH  = "signalstrength";

        public static final String CONNECTION_TYPE  = "connectiontype";

        public static final String LOCATION = "location";

        public static final String MIME_TYPE = "mimetype";

        public static final String AMC_ID = "amcid";

        public static final String RESPONSE_CODE = "respcode";

        public static final String CHARGING = "ischarging";

        public static final String BATTERY_LEVEL = "batterylevel";

        public static final String MULTIPATH_TYPE = "mptype";

        public static final String MULTIPATH_WINNER = "mpwinner";

        public static final String MULTIPATH_METHOD = "mpmethod";

        public static final String SESSIONID = "sessionId";

        public static final String FEED_ID = "feedid";

        public static final String TTFB = "ttfb";

        public static final String SERVER_PROFILE = "serverprofile";

        public static final String CACHEABLE = "cacheable";

        public static final String PRECACHED = "precached";

        public static final String IPV4_TRIES = "v4Tries";

        public static final String IPV6_TRIES = "v6Tries";

        public static final String REQUEST_TYPE = "requestType";

        public static final String QUIC_ENABLED = "quicEnabled";

        public static final String BROTLI_ENABLED = "brotliEnabled";

        public static final String BROTLI_USED = "brotliUsed";

        public static final String TPRESULT = "tpResult";

        public static final String REDIRECTED = "redirected";

        public static final String EXCEPTION_MESSAGE = "exceptionMessage";

        public static final String MAX_RWND_HEADER = "maxRwnd";
    }

    /**
     * This class defines the session stats table
     */
    public final static class SessionStats {
        // Column names for session stats table
        public static final String ID = "_id";

        public static final String NAME = "name";

        public static final String TIMESTAMP = "timestamp";

        public static final String DURATION = "duration";
    }

    /**
     * This class defines the user events table
     */
    public final static class UserEvents {
        // Column names for user events table
        public static final String ID = "_id";

        public static final String NAME = "name";

        public static final String CONNECTION_TYPE = "connectiontype";

        public static final String START_TIME = "starttime";

        public static final String STOP_TIME = "stoptime";

        public static final String SESSIONID = "sessionId";
    }

    /**
     * This class defines the event logs table
     */
    public final static class EventLog {
        // Column names for event log table
        public static final String ID = "_id";

        public static final String NAME = "name";

        public static final String TIMESTAMP = "timestamp";

        public static final String SESSIONID = "sessionId";
    }

    /**
     * Get Authority
     */
    public static String getAuthority() {
        // Returns an empty string until initialize() has run with a non-null context.
        return AUTHORITY;
    }

    /**
     * Provides the where clause to query the database for multiple ids
     */
    public static String getIdSelectionClause(List<String> idList) {
        // Builds "_id IN ('a','b')" with each id quoted and escaped by sqlEscapeString, so ids
        // holding quotes cannot break the clause.
        StringBuilder selection = new StringBuilder();
        int len = idList.size();
        // An empty list returns "". Passed as a selection, that means no WHERE clause at all,
        // which matches every row rather than none.
        if (len > 0) {
            selection.append(FeedItem.ID).append(" IN (");
            for (int i = 0; i < len; i++) {
                selection.append(DatabaseUtils.sqlEscapeString(idList.get(i)));
                // A comma goes between items only, never after the last one.
                if (i != (len - 1)) {
                    selection.append(",");
                }
            }
            selection.append(")");
        }
        return selection.toString();
    }

    /**
     * Provides the where clause to query the database for multiple ids
     */
    public static String getIdSelectionClause(Set<String> idSet) {
        StringBuilder selection = new StringBuilder();
        // Same output as the List version, but the id order follows the set's iteration order.
        int len = idSet.size();
        if (len > 0) {
            selection.append(FeedItem.ID).append(" IN (");
            // A manual counter is kept because for-each over a Set has no index for spotting the
            // last element.
            int i = 0;
            for (String id : idSet) {
                selection.append(DatabaseUtils.sqlEscapeString(id));
                if (i != (len - 1)) {
                    selection.append(",");
                }
                i++;
            }
            selection.append(")");
        }
        return selection.toString();
    }

    /**
     * Provides the where clause to query the database to get segment content
     */
    public static String getProviderSelectionClause(List<String> providerIds) {
        // Builds "provider='x' OR provider='y'" with escaped values. An empty list returns "",
        // which selects every row.
        StringBuilder selection = new StringBuilder();
        int len = providerIds.size();
        for (int i = 0; i < len; i++) {
            selection.append(FeedItem.PROVIDER).append("=")
                    .append(DatabaseUtils.sqlEscapeString(providerIds.get(i)));
            if (i != (len - 1)) {
                selection.append(" OR ");
            }
        }
        return selection.toString();
    }

    /**
     * initialize the contract.
     */
    public static synchronized void initialize(final Context context) {
        // A null context leaves the contract uninitialized, and a later call with a real context
        // can still initialize it.
        if (context != null && !sIsInitialized) {
            // The authority is the host package name plus ".AnaContentProvider", so each app gets
            // its own provider authority and SDK instances in different apps do not collide.
            AUTHORITY = context.getPackageName() + ".AnaContentProvider";
            AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
            CONTENT_URI_FEEDS = Uri.parse("content://" + AUTHORITY + "/"
                    + FEEDITEMS);
            CONTENT_URI_FEED_DELETED = Uri.parse("content://" + AUTHORITY
                    + "/deleted/");
            CONTENT_URI_FEEDS_FILTER = Uri.parse("content://" + AUTHORITY + "/"
                    + FEEDITEMS + "/filter/");
            CONTENT_URI_FEEDS_COUNT = Uri.parse("content://" + AUTHORITY + "/"
                    + FEEDITEMCOUNT);
            HTTP_CONSUMPTION_STATS_URI = Uri.parse("content://" + AUTHORITY + "/"
                    + HTTPSTATS);
            ACTIVITY_SESSION_STATS_URI = Uri.parse("content://" + AUTHORITY + "/"
                    + SESSIONSTATS);
            USER_EVENTS_URI = Uri.parse("content://" + AUTHORITY + "/"
                    + USEREVENTS);
            EVENT_LOG_URI = Uri.parse("content://" + AUTHORITY + "/"
                    + EVENTLOGS);
            CONTENT_URI_SEGMENT_SUBSCRIPTION = Uri.parse("content://" + AUTHORITY + "/"
                    + SEGMENTS);
            DELETED_FEEDS_URI = Uri.parse("content://" + AUTHORITY + "/"
                    + DELETED_FEEDS);
            FEEDSTATS_URI = Uri.parse("content://" + AUTHORITY + "/"
                    + FEEDSTATS);
            // Set last, after all URIs are assigned, so a second caller waiting on the class lock
            // sees a complete set of URIs and skips the block.
            sIsInitialized = true;
        }
    }
}
