package com.akamai.android.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.DefaultDatabaseErrorHandler;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.net.Uri;
import android.text.TextUtils;

import com.akamai.android.sdk.AkaMap;
import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.model.AnaFeedItem;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaUtils;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * This class contains the central database layer for storing, reading and deleting data from DB.
 */
public class AnaDatabaseAccess {
    /**
     * Row id that SQLite insert returns when no row was written.
     */
    private static final int SQLITE_ERROR = -1;
    private static final String LOG_TAG = "AnaDatabaseAccess";

    private final AnaDatabaseSchema databaseHelper;

    /** The database. */
    private SQLiteDatabase database;

    /**
     * Default projection for feed items. The order fixes cursor column indexes for readers.
     */
    private final String[] feedItemColumns = {"_id",
            "provider", "url", "videofile",
            "feedtype", "size",
            "timestamp", "resourceready", "viewcount",
            "priority", "creationtimestamp",
            "status", "responseheaders",
            "refreshtimestamp", "maxage",
            "syncPending", "accessts", "segment",
            "mustRevalidate", "dlUrl",
            "networkSelection"};

    private final String[] httpStatsColumns = {"_id",
            "feedid", "url",
            "downloadtype",
            "timestamp", "duration", "ttfb",
            "batterylevel",
            "ischarging", "connectiontype",
            "location",
            "signalstrength",
            "respcode", "requestheadersize",
            "responseheadersize",
            "contentlength", "mimetype", "mptype",
            "mpmethod",
            "mpwinner", "serverprofile",
            "amcid", "quicEnabled",
            "requestType", "v4Tries",
            "v6Tries", "contentLengthHeader",
            "maxRwnd", "brotliEnabled", "brotliUsed",
            "cacheable", "tpResult",
            "sessionId", "exceptionMessage", "precached",
            "redirected"};

    private final String[] sessionStatsColumns = {"_id",
            "timestamp", "duration",
            "name"};

    private final String[] userEventColumns = {"_id",
            "name",
            "starttime", "stoptime",
            "connectiontype",
            "sessionId"};

    private final String[] eventLogColumns = {"_id",
            "name",
            "timestamp",
            "sessionId"};

    /** The segment columns. */
    private final String[] segmentSubscriptionColumns = {
            "sgmntlname", "sgmntsname",
            "httpts",
            "timestamp", "subscribed",
            "downloadManifestTS",
            "fgSegment"};

    private final String[] deletedFeedsColumns = {"_id",
            "timestamp"};

    /** The Context. */

    private final Context mContext;

    /**
     * Constructor method for AnaDatabaseAccess
     *
     * @param context the context used to open the database
     */
    public AnaDatabaseAccess(Context context) {
        mContext = context;
        // The default error handler is passed to the helper, which applies it when it detects
        // corruption.
        databaseHelper = new AnaDatabaseSchema(mContext,
                new DefaultDatabaseErrorHandler());
    }

    /**
     * Close method to close database.
     */
    private void close() {
        databaseHelper.close();
    }

    /**
     * Delete database file from this location
     * <p>
     * Summary : Deleting database
     * </p>
     *
     * @param name the name
     */
    private void deleteFile(String name) {
        File dbFile = new File(name);
        // A missing file is not an error. The delete result is not checked.
        if (!dbFile.exists())
            return;
        dbFile.delete();
    }

    /**
     * Counts the http stats rows matching the where clause.
     *
     * @param where         the where clause
     * @param selectionArgs the selection args
     * @return cursor
     */
    private Cursor getCountOfHttpConsumptionStats(String where, String[] selectionArgs) {
        // The where text is required. The clause is appended directly and its ? placeholders are
        // bound from selectionArgs.
        String sqlQuery = "SELECT count (*) from httpstats WHERE " + where;
        return database.rawQuery(sqlQuery, selectionArgs);
    }

    /**
     * Handle a full or failing database: closing DB and reopening it
     */
    private void handleDiskIOError() {
        Logger.e("AkaSdkLogger-map", LOG_TAG + ": handleDiskIOError closing db");
        try {
            //Closing DB and reopening it
            close();
            // Close then reopen: open is synchronized and rebuilds the connection through the
            // helper. Its own failures are caught here so the caller's error path does not throw
            // again.
            open();
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": handleDiskIOError ", e);
        }
    }

    /**
     * <p>
     * Summary: putting quotation on a string
     * </p>
     *
     * @param string : String
     * @return String : string with quotation
     */
    private String quotifyString(String string) {
        // A null input becomes an empty SQL string literal rather than NULL. All other input is
        // wrapped in single quotes with embedded quotes doubled.
        if (string != null)
            return DatabaseUtils.sqlEscapeString(string);
        else
            return "''";
    }

    /**
     * Adds the deleted feeds.
     *
     * @param values the content values
     * @return true, if successful
     */
    public boolean addDeletedFeeds(ContentValues values) {
        try {
            // insertOrThrow throws on failure. The -1 comparison is a second guard matching
            // insert's error return.
            if (database
                    .insertOrThrow("deletedfeeds", null, values) != SQLITE_ERROR) {
                return true;
            }
        } catch (SQLException sqlException) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": addDeletedFeeds" + sqlException);
        }

        return false;
    }


    /**
     * <p>
     * Summary : Adding Event logs
     * </p>
     *
     * @param values : ContentValues
     * @return boolean : true on success and false on failure
     */
    public boolean addEventLog(ContentValues values) {
        try {
            if (database
                    .insertOrThrow("eventlog", null, values) != SQLITE_ERROR)
            {
                return true;
            }
        } catch (SQLException sqlException) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": " + sqlException.toString());
        }

        return false;
    }



    /**
     * Adds the feed item.
     *
     * @param values the content values
     * @return the uri of the item
     */
    public Uri addFeedItem(ContentValues values) {
        Uri feedItemUri = null;
        try {
            // SQLiteFullException extends SQLException, so its catch must come first. A full disk
            // triggers a reopen unless a transaction is open, while other SQL errors are only
            // logged. Both paths return null.
            database
                    .insertOrThrow("feeditem", null, values);
            // The returned uri has the form "feeditems/<id>", for example feeditems/42. It is
            // built only after the insert did not throw.
            feedItemUri = Uri.parse("feeditems" + "/"
                    + values.getAsString("_id"));

            // The accelerator learns of the row only once it exists. It is skipped whenever the
            // insert throws.
            VocAccelerator
                    .getInstance()
                    .onInsert(
                            values.getAsString("_id"),
                            values.getAsString("url"));

        } catch (SQLiteFullException ex2) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": " + ex2.toString());
            if (!database.inTransaction()) {
                handleDiskIOError();
            }
        } catch (SQLException sqlex) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": " + sqlex.toString());
        }

        return feedItemUri;
    }

    /**
     * Adds the http consumption stats.
     *
     * @param values the content values
     * @return true, if successful
     */
    public boolean addHttpConsumptionStats(ContentValues values) {
        try {
            if (database
                    .insertOrThrow("httpstats", null, values) != SQLITE_ERROR) {
                return true;
            }
        } catch (SQLException e) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": " + e.toString());
        }
        return false;
    }

    /**
     * Adds the or update segment.
     *
     * @param values the content values
     */
    public void addOrUpdateSegment(ContentValues values) {
        try {
            String segNameStr = values
                    .getAsString("sgmntlname");

            // INSERT OR REPLACE with positional VALUES. The order here must match the table's
            // column order: long name, short name, timestamp, http ts, subscribed,
            // downloadManifestTS, fgSegment. A row with the same key is replaced whole, not
            // merged.
            String sql = "INSERT OR REPLACE INTO "
                    + "segment" + " VALUES ( "
                    + quotifyString(segNameStr) + ","
                    + quotifyString(values.getAsString("sgmntsname"))
                    + "," + values.get("timestamp") + ","
                    + quotifyString(values.getAsString("httpts")) + ","
                    + values.get("subscribed") + ","
                    + values.get("downloadManifestTS") + ","
                    + values.get("fgSegment") + ")";

            database.execSQL(sql);
        } catch (SQLException sqlex) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": addOrUpdateSegment: " + sqlex);
        }
    }

    /**
     * Adds the session stats.
     *
     * @param values the content values
     * @return true, if successful
     */
    public boolean addSessionStats(ContentValues values) {
        try {
            if (database
                    .insertOrThrow("sessionstats", null, values) != SQLITE_ERROR) {
                return true;
            }
        } catch (SQLException sqlex) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": " + sqlex.toString());
        }
        return false;
    }

    /**
     * Adds the user event.
     *
     * @param values the content values
     * @return true, if successful
     */
    public boolean addUserEvent(ContentValues values) {
        try {
            if (database
                    .insertOrThrow("userevents", null, values) != SQLITE_ERROR) {
                return true;
            }
        } catch (SQLException sqlex) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": " + sqlex.toString());
        }
        return false;
    }

    /**
     * Bulk insert.
     *
     * @param batchType  the batch type, selecting the target table
     * @param initValues the init values
     * @return the number of items processed
     */
    public int bulkInsert(int batchType, ContentValues[] initValues) {
        int i = 0;
        int count = 0;
        // Batch type codes select the table: 200 http stats, 210 session stats, 220 user events,
        // 230 event log, 250 segments, 10 and 20 feed items. An empty array still opens and
        // commits an empty transaction and returns 0.
        switch (batchType) {
            case 210: // session stats
                try {
                    database.beginTransaction();
                    int SessionStatssize = initValues.length;
                    // The add methods catch their own SQLException. So count is the number of rows
                    // attempted, not rows stored, and one bad row does not abort the transaction.
                    for (i = 0; i < SessionStatssize; i++) {
                        addSessionStats(initValues[i]);
                        count++;
                    }

                    // The transaction is marked successful only if the loop finishes. A runtime
                    // exception, such as a null array, skips this and endTransaction rolls back.
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    Logger.e("AkaSdkLogger-map", LOG_TAG + ": Database Transaction failed " + e);
                } finally {
                    // endTransaction runs in finally, so the transaction is always closed. This
                    // holds even when the loop throws.
                    database.endTransaction();
                }

                break;

            case 230: // event log
                try {
                    database.beginTransaction();
                    int EventLogsize = initValues.length;
                    for (i = 0; i < EventLogsize; i++) {
                        addEventLog(initValues[i]);
                        count++;
                    }

                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    Logger.e("AkaSdkLogger-map", LOG_TAG + ": Database Transaction failed " + e);
                } finally {

                    database.endTransaction();
                }
                break;

            case 220: // user events
                try {
                    database.beginTransaction();
                    int UserEventsize = initValues.length;
                    for (i = 0; i < UserEventsize; i++) {
                        addUserEvent(initValues[i]);
                        count++;
                    }
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    Logger.e("AkaSdkLogger-map", LOG_TAG + ": Database Transaction failed " + e);
                } finally {
                    database.endTransaction();
                }
                break;

            case 200: // http stats
                try {
                    database.beginTransaction();
                    int httpStatsSize = initValues.length;
                    for (i = 0; i < httpStatsSize; i++) {
                        addHttpConsumptionStats(initValues[i]);
                        count++;
                    }
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    Logger.e("AkaSdkLogger-map", LOG_TAG + ": Database Transaction failed " + e);
                } finally {
                    database.endTransaction();
                }
                break;

            case 250: // segments
                try {
                    database.beginTransaction();
                    int segmentSize = initValues.length;
                    for (i = 0; i < segmentSize; i++) {
                        addOrUpdateSegment(initValues[i]);
                        count++;
                    }
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    Logger.e("AkaSdkLogger-map", LOG_TAG + ": Database Transaction failed " + e);
                } finally {
                    database.endTransaction();
                }
                break;

            // Feed items share one path for both codes. A full disk inside addFeedItem is only
            // logged while this transaction is open; the database is not reopened.
            case 10: // feed items
            case 20:
                try {
                    database.beginTransaction();
                    int initValuessize = initValues.length;
                    for (i = 0; i < initValuessize; i++) {
                        addFeedItem(initValues[i]);
                        count++;
                    }
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    // failures are not logged; count holds the items processed so far
                } finally {
                    database.endTransaction();
                }
                break;
            default:
                // An unknown batch type touches nothing and returns 0.
                return count;
        }

        return count;
    }

    /**
     * Delete the item from database.
     *
     * @param item the item
     */
    public void delete(AnaFeedItem item) {
        String id = item.getId();
        database.delete("feeditem",
                "_id" + " = " + id, null);
    }

    /**
     * Delete deleted feeds.
     *
     * @param where the where clause
     * @param selectionArgs the selection args
     * @return the int
     */
    public int deleteDeletedFeeds(String where, String[] selectionArgs) {

        // A null or empty where deletes every row in the table.
        if ((where != null) && !where.isEmpty()) {
            return database.delete("deletedfeeds", where,
                    selectionArgs);
        } else {
            return database.delete("deletedfeeds", null,
                    null);
        }

    }


    /**
     * <p>
     * Summary : Deleting events logs
     * </p>
     *
     * @param where         : the selection to construct where clause
     * @param selectionArgs : the selectionArgs to construct where clause
     */
    public void deleteEventLogs(String where, String[] selectionArgs) {
        // An empty where means delete all rows. The args are dropped too, since they would have no
        // placeholders to bind to.
        if (TextUtils.isEmpty(where)) {
            where = null;
            selectionArgs = null;
        }
        database.delete("eventlog", where, selectionArgs);
    }



    /**
     * Delete feed item.
     *
     * @param id the id
     */
    public void deleteFeedItem(String id) {
        String where = "_id" + " = " + quotifyString(id);
        database.delete("feeditem", where, null);
    }

    /**
     * Delete feeds.
     *
     * @param where         the where clause
     * @param selectionArgs the selection args
     * @return the int
     */
    public int deleteFeeds(String where, String[] selectionArgs) {
        int deleteCnt = 0;
        // An empty or null where removes every feed row and tells the accelerator its cache is
        // gone. A filtered delete sends no notification.
        if ((where != null) && !where.isEmpty()) {
            deleteCnt = database.delete("feeditem", where,
                    selectionArgs);
        } else {
            deleteCnt = database.delete("feeditem", null, null);
            VocAccelerator.getInstance().onClearCache();
        }

        return deleteCnt;

    }

    /**
     * <p>
     * Summary: Flush database for http stats data
     * </p>
     *
     * @param where         : the selection to construct where clause
     * @param selectionArgs : the selectionArgs to construct where clause
     */
    public void deleteHttpConsumptionStats(String where, String[] selectionArgs) {
        if (TextUtils.isEmpty(where)) {
            where = null;
            selectionArgs = null;
        }
        database.delete("httpstats", where, selectionArgs);
    }

    /**
     * Delete segment.
     *
     * @param where         the where clause
     * @param selectionArgs the selection args
     * @return the int
     */
    public int deleteSegment(String where, String[] selectionArgs) {
        if ((where != null) && !where.isEmpty()) {
            return database.delete("segment", where,
                    selectionArgs);
        } else {
            return database.delete("segment", null, null);
        }
    }

    /**
     * Delete session stats.
     *
     * @param where         the where clause
     * @param selectionArgs the selection args
     */
    public void deleteSessionStats(String where, String[] selectionArgs) {
        if (TextUtils.isEmpty(where)) {
            where = null;
            selectionArgs = null;
        }
        database.delete("sessionstats", where, selectionArgs);

    }

    /**
     * <p>
     * Summary : Deleting further events
     * </p>
     *
     * @param where         the selection to construct where clause
     * @param selectionArgs the selectionArgs to construct where clause
     */
    public void deleteUserEvents(String where, String[] selectionArgs) {
        if (TextUtils.isEmpty(where)) {
            where = null;
            selectionArgs = null;
        }
        database.delete("userevents", where, selectionArgs);
    }

    /**
     * Query deleted feeds
     *
     * @param uri
     * @param projection    the selection attributes
     * @param where         the selection for the query
     * @param selectionArgs
     * @param orderBy       the request order of results
     * @return Cursor for the cursor object containing the set of results
     */
    public Cursor getDeletedFeeds(Uri uri, String[] projection, String where,
                                  String[] selectionArgs, String orderBy) {

        // With no order given, the oldest deleted feeds come first.
        String[] TableColumns = (projection == null) ? deletedFeedsColumns
                : projection;
        String sortOrder = (orderBy == null) ? "timestamp"
                + " ASC" : orderBy;
        return database.query("deletedfeeds", TableColumns,
                where, selectionArgs, null, null, sortOrder, null);
    }


    /**
     * Query event logs
     *
     * @param uri
     * @param projection    the selection attributes
     * @param where         the selection for the query
     * @param selectionArgs
     * @param orderBy       the request order of results
     * @return Cursor for the cursor object containing the set of results
     */
    public Cursor getEventLogs(Uri uri, String[] projection, String where,
                               String[] selectionArgs, String orderBy) {
        return database.query("eventlog", eventLogColumns,
                where, selectionArgs, null, null, orderBy, null);
    }

    /**
     * @param feedId
     * @return Cursor for the cursor object containing the set of results
     */
    public Cursor getFeedItem(String feedId) {

        StringBuilder buf = new StringBuilder();
        // String.valueOf turns a null id into the text null before escaping, so the query never
        // receives a bare null.
        buf.append("_id").append(" = ").append(DatabaseUtils.sqlEscapeString(String.valueOf(feedId)));
        String selection = buf.toString();
        Cursor cursor = database.query(
                "feeditem", feedItemColumns,
                selection, null, null, null,
                "_id" + " DESC", null);
        return cursor;
    }

    /**
     * Query feed items.
     *
     * @param uri           the uri
     * @param projection    the projection
     * @param where         the selection
     * @param selectionArgs the selection args
     * @param orderBy       the sort order
     * @return the feed items
     */
    public Cursor getFeedItems(Uri uri, String[] projection, String where,
                               String[] selectionArgs, String orderBy) {

        // A null or empty projection both fall back to all columns. With no order given, the
        // newest timestamp comes first.
        String[] TableColumns = (projection == null || projection.length == 0) ? feedItemColumns
                : projection;
        if (!(orderBy == null || orderBy.isEmpty())) {
            Cursor cursor = database.query(
                    "feeditem", TableColumns,
                    where, selectionArgs, null, null, orderBy, null);
            return cursor;
        }

        Cursor cursor2 = database.query(
                "feeditem", TableColumns,
                where, selectionArgs, null, null,
                "timestamp" + " DESC", null);
        return cursor2;
    }

    /**
     * Returns the count of passed filter.
     *
     * @return the filtered result
     */

    public Cursor getFilteredCount(Uri uri, String[] projection, String where,
                                   String[] selectionArgs, String orderBy) {
        StringBuffer queryStringBuffer = new StringBuffer();
        // projection and orderBy are unused. Only where and selectionArgs shape this count query.
        queryStringBuffer.append("SELECT count (*) from ").

                append("feeditem")

                .append(" WHERE ")
                .append(where);
        String query = queryStringBuffer.toString();
        Cursor cursor = database.rawQuery(query, selectionArgs);
        return cursor;
    }

    /**
     * Query http consumption stats
     *
     * @param uri
     * @param projection    the selection attributes
     * @param where         the selection for the query
     * @param selectionArgs the where selection args
     * @param orderBy       the request order of results
     * @return Cursor for the cursor object containing the set of results
     */
    public Cursor getHttpConsumptionStats(Uri uri, String[] projection,
                                          String where, String[] selectionArgs, String orderBy) {
        // Only a projection of exactly "count (*)" is routed to the raw count query. Any other
        // projection is ignored and the full column list is returned.
        if (projection != null && projection.length == 1 && projection[0].equals("count (*)")) {
            return getCountOfHttpConsumptionStats(where, selectionArgs);
        } else {
            return database.query("httpstats", httpStatsColumns,
                    where, selectionArgs, null, null, orderBy, null);
        }
    }

    /**
     * Query Segment Table
     *
     * @param uri
     * @param projection    the selection attributes
     * @param where         the selection for the query
     * @param selectionArgs the where selection args
     * @param orderBy       the request order of results
     * @return Cursor for the cursor object containing the set of results
     */
    public Cursor getSegment(Uri uri, String[] projection, String where,
                             String[] selectionArgs, String orderBy) {

        // projection and orderBy are not used. The fixed segment columns come back in storage
        // order.
        return database.query("segment",
                segmentSubscriptionColumns, where, selectionArgs, null, null,
                null, null);

    }

    /**
     * Query session stats
     *
     * @param uri
     * @param projection    the selection attributes
     * @param where         the selection for the query
     * @param selectionArgs the where selection args
     * @param orderBy       the request order of results
     * @return Cursor for the cursor object containing the set of results
     */
    public Cursor getSessionStats(Uri uri, String[] projection, String where,
                                  String[] selectionArgs, String orderBy) {

        // The caller's order is ignored. Sessions always come back oldest first.
        return database.query("sessionstats", sessionStatsColumns,
                where, selectionArgs, null, null, "timestamp ASC", null);
    }

    /**
     * Query user events
     *
     * @param uri
     * @param projection    the selection attributes
     * @param where         the selection for the query
     * @param selectionArgs the where selection args
     * @param orderBy       the request order of results
     * @return Cursor for the cursor object containing the set of results
     */
    public Cursor getUserEvents(Uri uri, String[] projection, String where,
                                String[] selectionArgs, String orderBy) {
        return database.query("userevents", userEventColumns,
                where, selectionArgs, null, null, orderBy, null);

    }

    /**
     * Determine if db accessible or not
     *
     * @return true, if is database accessible
     */
    public boolean isDatabaseAccessible() {
        // Both a missing reference and a closed connection count as inaccessible.
        if (database != null && database.isOpen())
            return true;
        return false;

    }

    /**
     * Open method to open database to perform update operation
     *
     * @throws SQLException the sQL exception
     */
    public synchronized void open() throws SQLException {

        try {
            //Getting writable permission to database
            database = databaseHelper.getWritableDatabase();

            // Foreign-key enforcement is per connection in SQLite. It must be turned on again
            // after every open, including the reopen in handleDiskIOError.
            database.execSQL("PRAGMA foreign_keys=ON");
        } catch (SQLException ex) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": open: ", ex);

            // Records when the failure happened, as UTC epoch milliseconds, before any recovery is
            // attempted. The value is written even if recovery later succeeds.
            SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(mContext);
            prefs.edit().putLong("last_db_corruption_ts", Calendar
                    .getInstance(TimeZone.getTimeZone("utc")).getTimeInMillis())
                    .apply();

            // Reaching this branch with a null reference means getWritableDatabase failed on first
            // open, so the files are treated as unusable. If an earlier open had succeeded, the
            // field still holds that old reference and the else branch runs instead.
            if (database == null) {
                // Initialisation of the database failed, delete its files and open it again
                deleteFile(mContext.getDatabasePath("feed.db")
                        .getPath());
                deleteFile(mContext.getDatabasePath("feed.db")
                        .getPath()
                        + "-journal");
                deleteFile(mContext.getDatabasePath("feed.db")
                        .getPath()
                        + "-shm");
                deleteFile(mContext.getDatabasePath("feed.db")
                        .getPath()
                        + "-wal");
                try {
                    //Getting writable permission to database
                    database = databaseHelper.getWritableDatabase();

                    database.execSQL("PRAGMA foreign_keys=ON");
                } catch (Exception e) {
                    Logger.e("AkaSdkLogger-map", LOG_TAG + ": open: exception within exception handling: ", e);
                }

                //And clear the map cache as we are deleting the database
                AkaMap.getInstance().clearMapCache();
            } else {
                // The database was opened but could not be configured: close it and drop the reference

                database.close();
                database = null;

            }

        } catch (Exception ex) {
            // Non-SQL failures are only logged. The field keeps whatever value it had, so callers
            // should check isDatabaseAccessible.
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": open: Non SQL exception: ", ex);
        }

    }

    /**
     * Update feed.
     *
     * @param feedId        the feed id
     * @param values        the content values
     * @param where         the selection clause
     * @param selectionArgs the selection args
     * @return the int
     */
    public int updateFeed(String feedId, ContentValues values, String where,
                          String[] selectionArgs) {

        int count = 0;
        try {
            // The id match is always applied. An extra where is ANDed on, so its args bind only to
            // placeholders in that extra clause.
            if ((where != null) && !where.isEmpty()) {

                count = database.update("feeditem",
                        values, "_id" + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(feedId)) + " and "
                                + where, selectionArgs);
            } else {
                count = database.update(
                        "feeditem", values,
                        "_id" + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(feedId)), null);
            }
            // The accelerator is told only when exactly one row changed and the ready flag was
            // part of this update.
            if (count == 1 && values.containsKey("resourceready")) {
                VocAccelerator.getInstance().onUpdate(feedId, values.getAsBoolean("resourceready"));
            }
        } catch (SQLiteFullException ex2) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": " + ex2.toString());
            handleDiskIOError();
        } catch (SQLException sqlex) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": " + sqlex.toString());
        }

        return count;
    }

    /**
     * Update feed stats.
     *
     * @param values        the values
     * @param where         the selection clause
     * @param selectionArgs the selection args
     * @return the int
     */
    public int updateFeedStats(ContentValues values, String where, String[] selectionArgs) {
        // An empty where updates every feed row.
        if (!TextUtils.isEmpty(where)) {
            return database.update("feeditem", values,
                    where, selectionArgs);
        } else {
            return database.update("feeditem", values, null,
                    null);
        }
    }

    /**
     * Update feeds.
     *
     * @param initialValues the initial values
     * @param where         the selection clause
     * @param selectionArgs the selection args
     * @return the int
     */
    public int updateFeeds(ContentValues initialValues, String where,
                           String[] selectionArgs) {
        try {

            // A full disk triggers a reopen. Any SQL failure returns 0 rows updated.
            return database.update("feeditem", initialValues,
                    where, selectionArgs);
        } catch (SQLiteFullException ex2) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": " + ex2.toString());
            handleDiskIOError();
        } catch (SQLException sqlex) {
            Logger.e("AkaSdkLogger-map", LOG_TAG + ": " + sqlex.toString());
        }

        return 0;
    }

    /**
     * Update segment.
     *
     * @param values        the content values
     * @param where         the selection clause
     * @param selectionArgs the selection arguments
     * @return the int
     */
    public int updateSegment(ContentValues values, String where,
                             String[] selectionArgs) {
        return database.update("segment", values, where,
                selectionArgs);
    }

}
