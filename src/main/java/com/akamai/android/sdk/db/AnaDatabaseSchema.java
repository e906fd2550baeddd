/*
 * Defines and migrates the SQLite database "feed.db" through the Android SQLiteOpenHelper
 * callbacks, at schema version 175. A fresh install goes through onCreate, which builds seven
 * tables from the CREATE strings held in static fields. An existing database goes through
 * onUpgrade, which calls a chain of toDbVersionN steps in ascending order. Each step compares only
 * the stored old version with its own threshold, so one upgrade can replay many steps in sequence.
 * Every step catches and logs its own exceptions, so a failing statement ends that step but the
 * chain goes on. The last step rebuilds feeditem and drops the tables that earlier steps had
 * added.
 */
package com.akamai.android.sdk.db;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.util.VocUtils;

/**
 * Keeps the table and column name constants, the CREATE statements and the version thresholds
 * together with the callbacks that use them. Every change to the schema must appear in two places:
 * in the CREATE strings, for new installs, and in an upgrade step, for existing databases.
 */
@SuppressWarnings("unused")
public class AnaDatabaseSchema extends SQLiteOpenHelper {


    /**
     * Table names shared by the CREATE, ALTER and DROP statements below. Only feeditem, httpstats,
     * sessionstats, userevents, eventlog, segment and deletedfeeds are created by onCreate. The
     * other names occur here in upgrade steps and drops.
     */
    public static final String TABLE_SESSION_STATS = "sessionstats";
    public static final String TABLE_FEEDITEM = "feeditem";
    public static final String TABLE_EVENT_LOG = "eventlog";
    public static final String TABLE_HTTP_STATS = "httpstats";
    public static final String TABLE_USER_EVENTS = "userevents";
    public static final String TABLE_SEGMENT = "segment";
    public static final String TABLE_CONTENT_SOURCE = "contentsource";
    /**
     * Name of the SQLite TEMPORARY table that holds a copy of feeditem while toDbVersion175
     * rebuilds it. That step drops the table again before it returns.
     */
    public static final String TABLE_FEEDITEM_TMP = "feeditem_tmp";
    public static final String TABLE_DELETED_FEEDS = "deletedfeeds";
    public static final String TABLE_FEEDPOLICY = "feedpolicy";

    /**
     * File name passed to both super constructors. The framework opens or creates the database
     * under this name.
     */
    public static final String DATABASE_NAME = "feed.db";

    /**
     * Key column. In feeditem and deletedfeeds it is a non-null text primary key. In the stats and
     * log tables it is an AUTOINCREMENT integer, so SQLite assigns the ids there.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PROVIDER = "provider";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_DL_URL = "dlUrl";
    public static final String COLUMN_VIDEOFILE = "videofile";
    public static final String COLUMN_FEEDTYPE = "feedtype";
    public static final String COLUMN_PRIORITY = "priority";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_RESOURCEREADY = "resourceready";
    public static final String COLUMN_VIEWCOUNT = "viewcount";
    public static final String COLUMN_CREATION_TIMESTAMP = "creationtimestamp";
    public static final String COLUMN_REFRESH_TIMESTAMP = "refreshtimestamp";
    /**
     * Feed id. In httpstats it is plain nullable text. In filegroup it is a foreign key to
     * feeditem._id with ON DELETE CASCADE.
     */
    public static final String COLUMN_FEED_ID = "feedid";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_RESP_HEADERS = "responseheaders";
    public static final String COLUMN_MAX_AGE = "maxage";
    public static final String COLUMN_FREQUENCY = "frequency";
    public static final String COLUMN_ENDPOINT = "endpoint";
    /**
     * Integer flag on feeditem with default 0. toDbVersion62 adds it to older databases, and
     * toDbVersion175 copies its values across the rebuild.
     */
    public static final String COLUMN_SYNC_PENDING = "syncPending";
    public static final String COLUMN_START_TIME = "starttime";
    public static final String COLUMN_STOP_TIME = "stoptime";
    public static final String COLUMN_BATTERY_LEVEL = "batterylevel";
    public static final String COLUMN_CHARGING = "ischarging";
    public static final String COLUMN_CONNECTION_TYPE = "connectiontype";
    public static final String COLUMN_LOCATION = "location";
    public static final String COLUMN_DOWNLOADTYPE = "downloadtype";
    public static final String COLUMN_DURATION = "duration";
    public static final String COLUMN_TTFB = "ttfb";
    public static final String COLUMN_SIG_STRENGTH = "signalstrength";
    public static final String COLUMN_RESPONSE_CODE = "respcode";
    public static final String COLUMN_REQUEST_HEADER_SIZE = "requestheadersize";
    public static final String COLUMN_RESPONSE_HEADER_SIZE = "responseheadersize";
    public static final String COLUMN_MULTIPATH_TYPE = "mptype";
    public static final String COLUMN_MULTIPATH_WINNER = "mpwinner";
    public static final String COLUMN_MULTIPATH_METHOD = "mpmethod";
    public static final String COLUMN_CONTENT_LENGTH = "contentlength";
    public static final String COLUMN_CONTENT_LENGTH_HEADER = "contentLengthHeader";
    public static final String COLUMN_SEGMENT_LONG_NAME = "sgmntlname";
    public static final String COLUMN_SEGMENT_SHORT_NAME = "sgmntsname";
    public static final String COLUMN_SEGMENT_HTTP_TS = "httpts";
    public static final String COLUMN_SUBSCRIBED = "subscribed";
    public static final String COLUMN_DOWNLOAD_MANIFEST_TS = "downloadManifestTS";
    public static final String COLUMN_DRM_FILE = "drmfile";
    public static final String COLUMN_MAX_CACHE_DURATION = "maxdurationtocache";
    public static final String COLUMN_SOURCE_PATH = "sourcePath";
    public static final String COLUMN_ACCESS_TS = "accessts";
    public static final String COLUMN_BYTES_DOWNLOADED = "bytesDownloaded";
    public static final String COLUMN_DOWNLOAD_STATE = "downloadState";
    public static final String COLUMN_DOWNLOAD_FAILURE_ERROR_CODE = "downloadFailureErrorCode";
    public static final String COLUMN_DOWNLOAD_COMPLETION_TIMESTAMP = "downloadCompletionTimestamp";
    public static final String COLUMN_MARK_FOR_DOWNLOAD_TIMESTAMP = "markForDownloadTimestamp";
    public static final String COLUMN_STORAGE_PREFERENCE = "storagePreference";
    public static final String COLUMN_MIME_TYPE = "mimetype";
    public static final String COLUMN_SERVER_PROFILE = "serverprofile";
    public static final String COLUMN_MAX_RWND = "maxRwnd";
    public static final String COLUMN_BROTLI_ENABLED = "brotliEnabled";
    public static final String COLUMN_BROTLI_USED = "brotliUsed";
    public static final String COLUMN_CACHEABLE = "cacheable";
    public static final String COLUMN_SESSIONID = "sessionId";
    public static final String COLUMN_EXCEPTION_MESSAGE = "exceptionMessage";
    public static final String COLUMN_PRECACHED = "precached";
    public static final String COLUMN_REDIRECTED = "redirected";
    public static final String COLUMN_FG_SEGMENT = "fgSegment";
    /**
     * Holds the same string as TABLE_SEGMENT, but here it names a text column of feeditem (default
     * '') rather than the segment table. toDbVersion141 adds it, and toDbVersion175 lists it as
     * "segment" in its INSERT ... SELECT.
     */
    public static final String COLUMN_FEED_SEGMENT = "segment";
    public static final String COLUMN_TPRESULT = "tpResult";
    public static final String COLUMN_AMC_ID = "amcid";
    public static final String COLUMN_QUIC_ENABLED = "quicEnabled";
    public static final String COLUMN_IPV4_TRIES = "v4Tries";
    public static final String COLUMN_IPV6_TRIES = "v6Tries";
    public static final String COLUMN_DOWNLOAD_INITIATED_TIMESTAMP = "downloadInitiatedTimestamp";
    public static final String COLUMN_FEED_MUSTREVALIDATE = "mustRevalidate";
    public static final String COLUMN_PREFERRED_QUALITY = "preferredquality";
    /**
     * Added to feeditem by toDbVersion119 together with preferredquality. Neither column is among
     * those toDbVersion175 copies, so neither survives the rebuild.
     */
    public static final String COLUMN_AVAILABILITY_TS = "availability_ts";
    public static final String COLUMN_LANGUAGE = "language";

    /**
     * Integer column with default 0. It is part of FEEDITEM_CREATE, and toDbVersion175 adds it
     * after rebuilding feeditem, so new and upgraded databases both end up with it.
     */
    public final static String COLUMN_NETWORK_SELECTION = "networkSelection";

    /**
     * Private column names. They are used only in the track, variant, dashtrack and filegroup
     * definitions and in upgrade steps that alter tables onCreate does not build.
     */
    private static final String COLUMN_FILE_NAME = "filename";
    private static final String COLUMN_FEED_SUBTYPE = "feedsubtype";
    private static final String COLUMN_ATTRIBUTE = "attribute";
    private static final String COLUMN_AUTO_DOWNLOAD = "autodownload";
    private static final String COLUMN_NETWORK_TYPE = "network";
    private static final String COLUMN_DOWNLOADQUALITY = "downloadquality";
    private static final String COLUMN_LAST_MODIFIED_TS = "lastModified";
    private static final String COLUMN_BASE_URL = "baseUrl";
    /**
     * The column is named "type" in both track and dashtrack. It is text, not null, and has no
     * default, so every insert must supply it.
     */
    private static final String COLUMN_TRACK_TYPE = "type";
    private static final String COLUMN_GROUP_ID = "groupId";
    private static final String COLUMN_DEFAULT_RENDITION = "defaultRendition";
    private static final String COLUMN_AUTOSELECT = "autoselect";
    private static final String COLUMN_URI = "uri";
    private static final String COLUMN_ASSOC_LANGUAGE = "assocLanguage";
    private static final String COLUMN_FORCED = "forced";
    private static final String COLUMN_INSTREAM_ID = "inStreamId";
    private static final String COLUMN_CHARACTERISTICS = "characteristics";
    private static final String COLUMN_CHANNELS = "channels";
    /**
     * Integer selection flag, stored as "userSelect" with default 0, shared by the track, variant
     * and dashtrack tables.
     */
    private static final String COLUMN_SELECT = "userSelect";
    private static final String COLUMN_BANDWIDTH = "bandwidth";
    private static final String COLUMN_AVG_BANDWIDTH = "avgBandwidth";
    private static final String COLUMN_AUDIO = "audioGroup";
    private static final String COLUMN_VIDEO = "videoGroup";
    private static final String COLUMN_SUBTITLES = "subtitlesGroup";
    private static final String COLUMN_RESOLUTION = "resolution";
    private static final String COLUMN_CODECS = "codecs";
    private static final String COLUMN_CLOSED_CAPTIONS = "closedCaptions";
    private static final String COLUMN_FRAME_RATE = "frameRate";
    private static final String COLUMN_HDCP_LEVEL = "hdcpLevel";
    private static final String COLUMN_STREAM_QUALITY = "quality";
    private static final String COLUMN_ADAPTATIONSET_IDX = "adaptationSetIdx";
    private static final String COLUMN_REPRESENTATION_IDX = "representationIdx";
    public static final String COLUMN_REQUEST_TYPE = "requestType";
    /**
     * Private table names. Apart from the upgrade steps, they appear only in dropAllTables and in
     * the drop list of toDbVersion175, where DROP TABLE IF EXISTS tolerates tables that were never
     * created.
     */
    private static final String TABLE_FEEDTAG = "feedtag";
    private static final String TABLE_FEEDSTREAM = "feedstream";
    private static final String TABLE_FEEDCATEGORY = "feedcategory";
    private static final String TABLE_CATEGORYKEYWORDS = "categorykeywords";
    private static final String TABLE_FEEDTOPICS = "feedtopics";
    private static final String TABLE_SEARCHWORDS = "searchwords";
    private static final String TABLE_RATING_STATS = "ratingstats";
    private static final String TABLE_CONSUMPTION_STATS = "consumptionstats";
    private static final String TABLE_DOWNLOAD_STATS = "downloadstats";
    private static final String TABLE_ADS_CONSUMPTION_STATS = "adsconsumptionstats";
    private static final String TABLE_FILE_GROUP = "filegroup";
    private static final String TABLE_HLS_VARIANT = "variant";
    private static final String TABLE_HLS_TRACK = "track";
    private static final String TABLE_DASH_TRACK = "dashtrack";
    /**
     * Public, unlike the other upgrade-only table names. toDbVersion105 creates this table and
     * toDbVersion175 drops it again.
     */
    public static final String TABLE_MESSAGE_LIST = "messagelist";

    private static final String LOG_TAG = "AnaDatabaseSchema";

    /**
     * Version thresholds, one per upgrade step. A step runs only when the stored version is below
     * its threshold. Thresholds are not declared in ascending order; the order in which steps run
     * is fixed only by the sequence of calls in onUpgrade.
     */
    private static final int DB_VERSION_SDCARD_UPGRADE = 95;
    private static final int DB_DOWNLOAD_INITIATED_TIMESTAMP = 96;
    private static final int DB_VERSION_MAX_CACHE_DURATION = 90;
    private static final int DB_VERSION_COOKIE_MANAGER_UPGRADE = 81;
    private static final int DB_VERSION_DRM_FILE = 80;
    private static final int DB_VERSION_FILEGROUP = 65;
    private static final int DB_VERSION_DOWNLOAD_COMPLETION_TIMESTAMP_COLUMN = 66;
    private static final int DB_VERSION_ANALYTICS_CONTENT_TYPE = 63;
    private static final int DB_VERSION_CONTENT_MIGRATION = 62;
    private static final int DB_VERSION_DELETED_FEEDS_TABLE = 55;
    private static final int DB_VERSION_DOWNLOAD_STATUS_COLUMNS = 64;
    private static final int DB_VERSION_TCP_OPTIMIZATIONS = 85;
    private static final int DB_VERSION_UNIVERSAL_CACHE = 75;
    /**
     * 140 and 141 are two separate steps. Step 140 adds fgSegment to the segment table, and step
     * 141 (DB_VERSION_FEED_SEGMENT) adds the segment column to feeditem.
     */
    private static final int DB_VERSION_FG_SEGMENTS = 140;
    private static final int DB_VERSION_ENHANCED_STATS = 110;
    private static final int DB_VERSION_TTFB_IN_DOWNLOAD_STATS = 115;
    private static final int DB_VERSION_SEGMENT_DOWNLOAD_MANIFEST_TS = 116;
    private static final int DB_VERSION_MESSAGE_LIST = 105;
    private static final int DB_QUIC_ANALYTICS_CHANGES = 117;
    private static final int DB_VERSION_IPTRIES = 118;
    private static final int DB_VERSION_FEED_PREFERRED_QUALITY_AND_AVAILABILITY_TS = 119;
    private static final int DB_VERSION_FEED_PREFERRED_TRACK = 125;
    private static final int DB_VERSION_CONTENT_LENGTH = 126;
    private static final int DB_VERSION_DASH_TRACK = 127;
    private static final int DB_VERSION_FEED_CATEGORY_LAST_MODIFIED = 128;
    private static final int DB_VERSION_BROTLI_CHANGES = 130;
    private static final int DB_VERSION_CACHABLE_HTTP_STATS = 135;
    private static final int DB_VERSION_FEED_SEGMENT = 141;
    private static final int DB_VERSION_TPRESULT_HTTP_STATS = 146;
    private static final int DB_VERSION_TPRESULT_HTTP_SESSIONSID = 150;
    private static final int DB_VERSION_HTTP_EXCEPTION_MESSAGE = 155;
    private static final int DB_VERSION_HTTP_PRECACHED = 160;
    private static final int DB_VERSION_HTTP_REDIRECT = 165;
    private static final int DB_VERSION_MUSTREVALIDATE = 170;
    /**
     * The highest threshold, and also the current schema version. Its step, toDbVersion175, must
     * stay last because it reads columns that the earlier steps add.
     */
    private static final int DB_VERSION_CLEANUP = 175;

    /**
     * Passed to SQLiteOpenHelper. When the version stored in the file differs, the framework calls
     * onUpgrade or onDowngrade with the old and the new numbers. Raising it needs a new threshold,
     * a new step called at the end of onUpgrade, and matching changes to the CREATE strings.
     */
    private static final int DATABASE_VERSION = DB_VERSION_CLEANUP;
    /**
     * Kept for toDbVersion62, which passes it to VocUtils.getMediaPath to fill sourcePath. Nothing
     * else in this class reads it.
     */
    private final Context mContext;

    /**
     * Current feeditem layout, used only by onCreate. Its columns and defaults are the 19 columns
     * that toDbVersion175 carries across the rebuild, plus dlUrl and networkSelection, so new and
     * upgraded databases match. url is unique so that the track, variant and dashtrack tables can
     * reference it as a foreign key parent.
     */
    private static final String FEEDITEM_CREATE = "create table " + TABLE_FEEDITEM
            + "(" + COLUMN_ID + " text not null primary key, " + COLUMN_PROVIDER + " text not null, "
            + COLUMN_URL + " text not null unique, " + COLUMN_VIDEOFILE + " text not null, "
            + COLUMN_FEEDTYPE + " text not null, " + COLUMN_SIZE + " integer, "
            + COLUMN_TIMESTAMP + " integer, " + COLUMN_RESOURCEREADY + " integer, "
            + COLUMN_VIEWCOUNT + " integer, " + COLUMN_PRIORITY + " integer, "
            + COLUMN_CREATION_TIMESTAMP + " integer," + COLUMN_STATUS + " integer default "
            + "0" + "," + COLUMN_RESP_HEADERS + " text, "
            + COLUMN_REFRESH_TIMESTAMP + " integer, " + COLUMN_MAX_AGE + " integer, "
            + COLUMN_SYNC_PENDING + " integer default 0, " + COLUMN_ACCESS_TS + " integer, "
            + COLUMN_FEED_SEGMENT + " text default '', " + COLUMN_FEED_MUSTREVALIDATE + " integer default 0 , "
            + COLUMN_DL_URL + " text , "
            + COLUMN_NETWORK_SELECTION + " integer default 0 "
            + ");";

    /**
     * Current httpstats layout. It already holds every column that the httpstats upgrade steps add
     * (amcid, quicEnabled, requestType, v4Tries, v6Tries, brotli flags, cacheable, tpResult,
     * sessionId, exceptionMessage, precached, redirected, and others), with the same defaults.
     * Unknown numeric values default to -1 and the booleans precached and redirected are stored as
     * the text 'false'.
     */
    private static final String HTTP_STATS_CREATE = "create table "
            + TABLE_HTTP_STATS + "(" + COLUMN_ID
            + " integer primary key AUTOINCREMENT,"
            + COLUMN_FEED_ID + " text," + COLUMN_URL + " text not null,"
            + COLUMN_DOWNLOADTYPE + " text not null," + COLUMN_TIMESTAMP
            + " integer not null, " + COLUMN_DURATION + " integer not null, " +
            COLUMN_TTFB + " integer, " +
            COLUMN_BATTERY_LEVEL + " integer, " +
            COLUMN_CHARGING + " text, " +
            COLUMN_CONNECTION_TYPE + " text, "
            + COLUMN_LOCATION + " text, "
            + COLUMN_SIG_STRENGTH + " integer, " +
            COLUMN_RESPONSE_CODE + " integer, " +
            COLUMN_REQUEST_HEADER_SIZE + " integer, " +
            COLUMN_RESPONSE_HEADER_SIZE + " integer, " +
            COLUMN_MULTIPATH_TYPE + " integer default -1, " +
            COLUMN_MULTIPATH_WINNER + " integer default -1, " +
            COLUMN_MULTIPATH_METHOD + " integer default -1, " +
            COLUMN_CONTENT_LENGTH + " integer, " +
            COLUMN_MIME_TYPE + " text, " +
            COLUMN_SERVER_PROFILE + " text default '', " +
            COLUMN_AMC_ID + " text default '', " +
            COLUMN_QUIC_ENABLED + " integer default 0, " +
            COLUMN_REQUEST_TYPE + " text default '', " +
            COLUMN_IPV4_TRIES + " integer default 0, " +
            COLUMN_IPV6_TRIES + " integer default 0, " +
            COLUMN_CONTENT_LENGTH_HEADER + " text default '', " +
            COLUMN_MAX_RWND + " integer default 0, " +
            COLUMN_BROTLI_ENABLED + " integer default 0, " +
            COLUMN_BROTLI_USED + " integer default 0, " +
            COLUMN_CACHEABLE + " integer default -1, " +
            COLUMN_TPRESULT + " integer default -1, " +
            COLUMN_SESSIONID + " text default '', " +
            COLUMN_EXCEPTION_MESSAGE + " text default ''," +
            COLUMN_PRECACHED + " text default 'false'," +
            COLUMN_REDIRECTED + " text default 'false'" +
            ");";

    /**
     * Session rows: an autoincrement id, plus a required timestamp, duration and name. sessionId
     * defaults to the empty string.
     */
    private static final String SESSION_STATS_CREATE = "create table "
            + TABLE_SESSION_STATS + "(" + COLUMN_ID + " integer primary key AUTOINCREMENT,"
            + COLUMN_TIMESTAMP + " integer not null, " + COLUMN_DURATION + " integer not null, " + COLUMN_NAME + " text not null" +
            ", " + COLUMN_SESSIONID + " text default ''" +
            ");";

    /**
     * Named event with a required timestamp. sessionId defaults to '' here, and toDbVersion150
     * adds the same column to older databases.
     */
    private static final String EVENT_LOG_CREATE = "create table "
            + TABLE_EVENT_LOG + "(" + COLUMN_ID + " integer primary key AUTOINCREMENT,"
            + COLUMN_NAME + " text not null, " + COLUMN_TIMESTAMP + " integer not null" +
            ", " + COLUMN_SESSIONID + " text default ''" +
            ");";

    /**
     * Named user event with required start and stop times. The connection type and session id
     * default to '', matching what toDbVersion63 and toDbVersion150 add on upgrade.
     */
    private static final String USER_EVENTS_CREATE = "create table "
            + TABLE_USER_EVENTS + "(" + COLUMN_ID
            + " integer primary key AUTOINCREMENT," + COLUMN_NAME + " text not null, " +
            COLUMN_START_TIME + " integer not null, " + COLUMN_STOP_TIME + " integer not null, " +
            COLUMN_CONNECTION_TYPE + " text default ''" +
            ", " + COLUMN_SESSIONID + " text default ''" +
            ");";

    /**
     * Long and short segment names are each unique on their own, so an insert that repeats either
     * name fails with a constraint error. The flags subscribed and fgSegment and the two
     * timestamps default to 0, and httpts to ''.
     */
    private static final String SEGMENT_TABLE_CREATE = "create table "
            + TABLE_SEGMENT + "(" + COLUMN_SEGMENT_LONG_NAME
            + " text not null unique, " + COLUMN_SEGMENT_SHORT_NAME
            + " text not null unique, " + COLUMN_TIMESTAMP + " integer default 0, "
            + COLUMN_SEGMENT_HTTP_TS + " text default '', "
            + COLUMN_SUBSCRIBED + " integer default 0, " + COLUMN_DOWNLOAD_MANIFEST_TS + " integer default 0, "
            + COLUMN_FG_SEGMENT + " integer default 0);";

    /**
     * Deleted feed ids with a timestamp that defaults to 0. Both onCreate and toDbVersion55 use
     * this statement.
     */
    private static final String DELETED_FEED_TABLE_CREATE = "create table " + TABLE_DELETED_FEEDS
            + "(" + COLUMN_ID + " text not null primary key, "
            + COLUMN_TIMESTAMP + " integer default 0);";

    /**
     * Endpoint is the primary key, so each endpoint has at most one row. Only toDbVersion105 runs
     * this; onCreate does not.
     */
    private static final String MESSAGELIST_CREATE = "create table " + TABLE_MESSAGE_LIST
            + "(" + COLUMN_ENDPOINT + " text not null primary key, " +
            COLUMN_FREQUENCY + " integer default 0, " +
            COLUMN_TIMESTAMP + " integer default 0);";

    //Track union for HLS
    private static final String TRACKS_CREATE = "create table "
            + TABLE_HLS_TRACK + "(" + COLUMN_BASE_URL
            + " text not null, " + COLUMN_TRACK_TYPE + " text not null, " +
            COLUMN_GROUP_ID + " text not null, " +
            COLUMN_NAME + " text not null, " +
            COLUMN_DEFAULT_RENDITION + " text default 'NO', " +
            COLUMN_AUTOSELECT + " text default 'NO', " +
            COLUMN_LANGUAGE + " text default '', " +
            COLUMN_URI + " text default '', " +
            COLUMN_ASSOC_LANGUAGE + " text default '', " +
            COLUMN_FORCED + " text default 'NO', " +
            COLUMN_INSTREAM_ID + " text default '', " +
            COLUMN_CHARACTERISTICS + " text default '', " +
            COLUMN_CHANNELS + " text default '', " +
            COLUMN_SELECT + " integer default 0, " +
            "PRIMARY KEY(" + COLUMN_URI + "), " +
            "FOREIGN KEY(" + COLUMN_BASE_URL + ") REFERENCES " + TABLE_FEEDITEM + "(" + COLUMN_URL + ") ON DELETE CASCADE);";

    //Variants for HLS
    private static final String VARIANTS_CREATE = "create table "
            + TABLE_HLS_VARIANT + "(" + COLUMN_BASE_URL
            + " text not null, " + COLUMN_URI + " text not null primary key, " +
            COLUMN_BANDWIDTH + " integer not null, " +
            COLUMN_AVG_BANDWIDTH + " integer default 0, " +
            COLUMN_AUDIO + " text default '', " +
            COLUMN_VIDEO + " text default '', " +
            COLUMN_SUBTITLES + " text default '', " +
            COLUMN_RESOLUTION + " text default '', " +
            COLUMN_CODECS + " text not null, " +
            COLUMN_CLOSED_CAPTIONS + " text default '', " +
            COLUMN_FRAME_RATE + " text default '', " +
            COLUMN_HDCP_LEVEL + " text default '', " +
            COLUMN_SELECT + " integer default 0, " +
            COLUMN_STREAM_QUALITY + " integer default 0, " +
            "FOREIGN KEY(" + COLUMN_BASE_URL + ") REFERENCES " + TABLE_FEEDITEM + "(" + COLUMN_URL + ") ON DELETE CASCADE);";

    //DASH tracks mapping
    private static final String DASH_TRACKS_CREATE = "create table "
            + TABLE_DASH_TRACK + "(" + COLUMN_BASE_URL
            + " text not null, " + COLUMN_TRACK_TYPE + " text not null, " +
            COLUMN_ADAPTATIONSET_IDX + " integer default 0, " +
            COLUMN_REPRESENTATION_IDX + " integer default 0, " +
            COLUMN_BANDWIDTH + " integer not null, " +
            COLUMN_LANGUAGE + " text default '', " +
            COLUMN_SELECT + " integer default 0, " +
            "FOREIGN KEY(" + COLUMN_BASE_URL + ") REFERENCES " + TABLE_FEEDITEM + "(" + COLUMN_URL + ") ON DELETE CASCADE);";

    /**
     * File rows per feed. feedid references feeditem._id with ON DELETE CASCADE, so deleting a
     * feed removes its files when SQLite enforces foreign keys. Only toDbVersion65 runs this, and
     * toDbVersion175 later drops the table.
     */
    private static final String FILEGROUP_CREATE = "create table "
            + TABLE_FILE_GROUP + "(" + COLUMN_FEED_ID
            + " text not null, " + COLUMN_FEEDTYPE + " text not null, "
            + COLUMN_FEED_SUBTYPE + " text not null, "
            + COLUMN_FILE_NAME + " text not null, "
            + COLUMN_RESOURCEREADY + " integer default 0, "
            + COLUMN_ATTRIBUTE + " text default '', "
            + COLUMN_URL + " text not null, "
            + COLUMN_SIZE + " integer, "
            + COLUMN_AUTO_DOWNLOAD + " integer default 0, " +
            "FOREIGN KEY(" + COLUMN_FEED_ID + ") REFERENCES " + TABLE_FEEDITEM + "(" + COLUMN_ID + ") ON DELETE CASCADE);";


    /**
     * The five-argument SQLiteOpenHelper constructor that takes a DatabaseErrorHandler exists from
     * API level 11 (Honeycomb) on, hence the TargetApi annotation. The handler goes straight to
     * the framework.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AnaDatabaseSchema(Context context, DatabaseErrorHandler errorHandler) {
        // No CursorFactory is given, so the default cursors are used. No schema work happens here:
        // the callbacks run when the database is first opened for reading or writing.
        super(context, DATABASE_NAME, null, DATABASE_VERSION, errorHandler);
        mContext = context;
    }

    /**
     * Private variant without an error handler. It uses the four-argument super constructor with
     * the same name and version.
     */
    private AnaDatabaseSchema(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }


    /**
     * Removes every table this class has ever named, using IF EXISTS so that tables that were
     * never created cause no error. The only caller is the non-upgrade branch of onUpgrade, which
     * then calls onCreate to rebuild the current schema.
     */
    private void dropAllTables(SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_FEEDITEM);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_FEEDPOLICY);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_HTTP_STATS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_SESSION_STATS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_EVENTS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENT_LOG);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_SEGMENT);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_DELETED_FEEDS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_FEEDCATEGORY);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTENT_SOURCE);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_RATING_STATS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_ADS_CONSUMPTION_STATS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_FEEDTAG);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_FEEDSTREAM);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORYKEYWORDS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_FEEDTOPICS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_SEARCHWORDS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_FILE_GROUP);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSAGE_LIST);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_HLS_TRACK);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_HLS_VARIANT);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_DASH_TRACK);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_FEEDPOLICY);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_CONSUMPTION_STATS);
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_DOWNLOAD_STATS);
    }

    /**
     * Adds amcid to httpstats when the old version is below 100. Like every step, it logs and
     * swallows the SQL error when the column already exists or the table is missing.
     */
    private void toDbVersion100(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_AMC_ID) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_AMC_ID + " text default ''");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion100", ex);
            }
        }
    }

    /**
     * Declared below the method that reads it. As a compile-time constant it still holds 100
     * there, because static final int literals are inlined.
     */
    private static final int DB_VERSION_AMC_ID = 100;

    /**
     * Creates messagelist for databases older than 105. For any such database toDbVersion175 drops
     * it again later in the same onUpgrade call.
     */
    private void toDbVersion105(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_MESSAGE_LIST) {
            try {
                database.execSQL(MESSAGELIST_CREATE);
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion105", ex);
            }
        }
    }

    /**
     * Alters consumptionstats and downloadstats, which onCreate does not create. If the first
     * ALTER throws, the second is skipped, because both share one try block.
     */
    private void toDbVersion110(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_ENHANCED_STATS) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_CONSUMPTION_STATS + " ADD COLUMN " + COLUMN_NETWORK_TYPE + " text default ''");
                database.execSQL("ALTER TABLE " + TABLE_DOWNLOAD_STATS + " ADD COLUMN " + COLUMN_DOWNLOADQUALITY + " integer default 5");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion110", ex);
            }
        }
    }

    /**
     * Adds a ttfb column with default -1 to downloadstats. That table is also among those
     * toDbVersion175 drops.
     */
    private void toDbVersion115(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_TTFB_IN_DOWNLOAD_STATS) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_DOWNLOAD_STATS + " ADD COLUMN " + COLUMN_TTFB + " integer default -1 ");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion115", ex);
            }
        }
    }

    /**
     * Adds downloadManifestTS to the segment table with default 0, the same as in
     * SEGMENT_TABLE_CREATE.
     */
    private void toDbVersion116(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_SEGMENT_DOWNLOAD_MANIFEST_TS) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_SEGMENT + " ADD COLUMN " + COLUMN_DOWNLOAD_MANIFEST_TS + " integer default 0");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion116", ex);
            }
        }
    }

    /**
     * Adds quicEnabled to httpstats with default 0, matching HTTP_STATS_CREATE.
     */
    private void toDbVersion117(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_QUIC_ANALYTICS_CHANGES) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_QUIC_ENABLED + " integer default 0");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion117", ex);
            }
        }
    }

    /**
     * Three ALTERs share one try block. If requestType fails, for example because the column
     * exists, then v4Tries and v6Tries are not added in this run either.
     */
    private void toDbVersion118(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_IPTRIES) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_REQUEST_TYPE + " text default ''");
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_IPV4_TRIES + " integer default 0");
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_IPV6_TRIES + " integer default 0");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion118", ex);
            }
        }
    }

    /**
     * Adds two integer columns to feeditem: preferredquality defaults to -1 and availability_ts to
     * 0. toDbVersion175 leaves both out of its copy.
     */
    private void toDbVersion119(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_FEED_PREFERRED_QUALITY_AND_AVAILABILITY_TS) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_PREFERRED_QUALITY + " integer default -1");
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_AVAILABILITY_TS + " integer default 0");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion119", ex);
            }
        }
    }

    /**
     * Creates track, then variant. Both declare foreign keys to feeditem(url), which is unique. If
     * track already exists its CREATE throws, and variant is skipped as well.
     */
    private void toDbVersion125(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_FEED_PREFERRED_TRACK) {
            try {
                //tracks
                database.execSQL(TRACKS_CREATE);
                //variants
                database.execSQL(VARIANTS_CREATE);
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion125", ex);
            }
        }
    }

    /**
     * Adds contentLengthHeader (text, '') and maxRwnd (integer, 0) to httpstats. A failure on the
     * first skips the second.
     */
    private void toDbVersion126(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_CONTENT_LENGTH) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_CONTENT_LENGTH_HEADER + " text default ''");
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_MAX_RWND + " integer default 0");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion126", ex);
            }
        }
    }

    /**
     * Creates dashtrack for databases older than 127. toDbVersion175 drops it later in the same
     * upgrade.
     */
    private void toDbVersion127(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_DASH_TRACK) {
            try {
                //DASH tracks map
                database.execSQL(DASH_TRACKS_CREATE);
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion127", ex);
            }
        }
    }

    /**
     * Alters feedcategory, which onCreate does not create. When the table is missing, the ALTER
     * throws and only a log entry results.
     */
    private void toDbVersion128(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_FEED_CATEGORY_LAST_MODIFIED) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_FEEDCATEGORY + " ADD COLUMN " + COLUMN_LAST_MODIFIED_TS + " text default '' ");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion128", ex);
            }
        }
    }

    /**
     * Adds the two Brotli flags to httpstats, both integers with default 0.
     */
    private void toDbVersion130(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_BROTLI_CHANGES) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_BROTLI_ENABLED + " integer default 0");
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_BROTLI_USED + " integer default 0");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion130", ex);
            }
        }
    }

    /**
     * Adds cacheable with default -1, the same default that HTTP_STATS_CREATE uses for a fresh
     * database.
     */
    private void toDbVersion135(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_CACHABLE_HTTP_STATS) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_CACHEABLE + " integer default -1");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion135", ex);
            }
        }
    }

    /**
     * Adds fgSegment to the segment table. It is the last step that changes the segment table.
     */
    private void toDbVersion140(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_FG_SEGMENTS) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_SEGMENT + " ADD COLUMN " + COLUMN_FG_SEGMENT + " integer default 0");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion140", ex);
            }
        }
    }

    /**
     * Adds the feeditem segment column, which toDbVersion175 later reads by name. Without it, the
     * copy in step 175 would fail.
     */
    private void toDbVersion141(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_FEED_SEGMENT) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_FEED_SEGMENT + " text default '' ");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion141", ex);
            }
        }
    }

    /**
     * Adds tpResult to httpstats with default -1.
     */
    private void toDbVersion146(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_TPRESULT_HTTP_STATS) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_TPRESULT + " integer default -1");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion146", ex);
            }
        }
    }

    /**
     * Adds sessionId to httpstats, eventlog and userevents in that order. A failure on one table
     * skips the ones after it.
     */
    private void toDbVersion150(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_TPRESULT_HTTP_SESSIONSID) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_SESSIONID + " text default '' ");
                database.execSQL("ALTER TABLE " + TABLE_EVENT_LOG + " ADD COLUMN " + COLUMN_SESSIONID + " text default '' ");
                database.execSQL("ALTER TABLE " + TABLE_USER_EVENTS + " ADD COLUMN " + COLUMN_SESSIONID + " text default '' ");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion150", ex);
            }
        }
    }

    /**
     * Adds exceptionMessage to httpstats with default ''.
     */
    private void toDbVersion155(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_HTTP_EXCEPTION_MESSAGE) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_EXCEPTION_MESSAGE + " text default '' ");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion155", ex);
            }
        }
    }

    /**
     * precached is a text column holding 'false' by default, not an integer flag like the Brotli
     * columns.
     */
    private void toDbVersion160(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_HTTP_PRECACHED) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_PRECACHED + " text default 'false' ");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion160", ex);
            }
        }
    }

    /**
     * redirected follows the same text 'false' convention as precached.
     */
    private void toDbVersion165(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_HTTP_REDIRECT) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_REDIRECTED + " text default 'false' ");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion165", ex);
            }
        }
    }

    /**
     * Adds mustRevalidate to feeditem. toDbVersion175 copies this column, so this step must run
     * before it.
     */
    private void toDbVersion170(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_MUSTREVALIDATE) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_FEED_MUSTREVALIDATE + " integer default 0 ");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion170", ex);
            }
        }
    }

    /**
     * Rebuilds feeditem with the current column set. It copies 19 named columns into a temporary
     * table, drops and recreates feeditem with those columns, copies the rows back, then adds
     * dlUrl and networkSelection. Columns added by earlier steps but missing from the list, such
     * as sourcePath, downloadState or drmfile, are discarded. For example, from version 60 steps
     * 62 to 170 run first, and their extra feeditem columns vanish here.
     */
    private void toDbVersion175(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_CLEANUP) {
            try {
                //copy existing feeds to the temp table
                database.execSQL("CREATE TEMPORARY TABLE "
                        + TABLE_FEEDITEM_TMP + "(" + COLUMN_ID + " text not null primary key, " + COLUMN_PROVIDER + " text not null, "
                        + COLUMN_URL + " text not null unique, " + COLUMN_VIDEOFILE + " text not null, "
                        + COLUMN_FEEDTYPE + " text not null, " + COLUMN_SIZE + " integer, "
                        + COLUMN_TIMESTAMP + " integer, " + COLUMN_RESOURCEREADY + " integer, "
                        + COLUMN_VIEWCOUNT + " integer, " + COLUMN_PRIORITY + " integer, "
                        + COLUMN_CREATION_TIMESTAMP + " integer," + COLUMN_STATUS + " integer default "
                        + "0" + "," + COLUMN_RESP_HEADERS + " text, "
                        + COLUMN_REFRESH_TIMESTAMP + " integer, " + COLUMN_MAX_AGE + " integer, "
                        + COLUMN_SYNC_PENDING + " integer default 0, " + COLUMN_ACCESS_TS + " integer, "
                        + COLUMN_FEED_SEGMENT + " text default '', " + COLUMN_FEED_MUSTREVALIDATE + " integer default 0 "
                        + ")");

                // Positional copy: the SELECT order must match the temporary table's column order.
                // If the old feeditem lacks any listed column, for example segment or
                // mustRevalidate, this throws before the DROP below runs, so feeditem keeps its
                // old form.
                database.execSQL("INSERT INTO " + TABLE_FEEDITEM_TMP
                        + " SELECT _id, provider, url, videofile, "
                        + "feedtype, size, timestamp, resourceready, viewcount, priority, creationtimestamp, status, responseheaders,"
                        + " refreshtimestamp, maxage, syncPending, accessts, segment, mustRevalidate FROM " + TABLE_FEEDITEM);

                //drop the existing feeditem table
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_FEEDITEM);
                //create the new feeditem table
                database.execSQL("CREATE TABLE " + TABLE_FEEDITEM
                        + "(" + COLUMN_ID + " text not null primary key, " + COLUMN_PROVIDER + " text not null, "
                        + COLUMN_URL + " text not null unique, " + COLUMN_VIDEOFILE + " text not null, "
                        + COLUMN_FEEDTYPE + " text not null, " + COLUMN_SIZE + " integer, "
                        + COLUMN_TIMESTAMP + " integer, " + COLUMN_RESOURCEREADY + " integer, "
                        + COLUMN_VIEWCOUNT + " integer, " + COLUMN_PRIORITY + " integer, "
                        + COLUMN_CREATION_TIMESTAMP + " integer," + COLUMN_STATUS + " integer default "
                        + "0" + "," + COLUMN_RESP_HEADERS + " text, "
                        + COLUMN_REFRESH_TIMESTAMP + " integer, " + COLUMN_MAX_AGE + " integer, "
                        + COLUMN_SYNC_PENDING + " integer default 0, " + COLUMN_ACCESS_TS + " integer, "
                        + COLUMN_FEED_SEGMENT + " text default '', " + COLUMN_FEED_MUSTREVALIDATE + " integer default 0"
                        + ")");

                //insert the existing feeds back into the feeditem table
                database.execSQL("INSERT INTO "
                        + TABLE_FEEDITEM + " SELECT _id, provider, url, videofile, "
                        + "feedtype, size, timestamp, resourceready, viewcount, priority, creationtimestamp, status, responseheaders,"
                        + " refreshtimestamp, maxage, syncPending, accessts, segment, mustRevalidate FROM " + TABLE_FEEDITEM_TMP);

                //now add the new columns
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_DL_URL + " text ");
                // Added after the copy rather than listed in the CREATE, so the positional INSERT
                // above can fill all 19 columns. Rows copied back get NULL for dlUrl and 0 for
                // networkSelection.
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_NETWORK_SELECTION + " integer default 0 ");

                //delete the temp feeds table now
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_FEEDITEM_TMP);

                //drop the old tables
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_FEEDCATEGORY);
                // Drops the remaining tables that the current schema no longer uses, using IF
                // EXISTS. This includes messagelist, track, variant, dashtrack and filegroup,
                // which earlier steps in the same upgrade may just have created.
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTENT_SOURCE);
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_RATING_STATS);
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_ADS_CONSUMPTION_STATS);
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_FEEDTAG);
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_FEEDSTREAM);
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORYKEYWORDS);
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_FEEDTOPICS);
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_SEARCHWORDS);
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_FILE_GROUP);
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSAGE_LIST);
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_HLS_TRACK);
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_HLS_VARIANT);
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_DASH_TRACK);
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_FEEDPOLICY);
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_CONSUMPTION_STATS);
                database.execSQL("DROP TABLE IF EXISTS " + TABLE_DOWNLOAD_STATS);

            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion175", ex);
            }
        }
    }

    /**
     * The first step in the chain. It creates deletedfeeds for databases older than 55 and reuses
     * the same statement as onCreate.
     */
    private void toDbVersion55(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_DELETED_FEEDS_TABLE) {
            try {
                database.execSQL(DELETED_FEED_TABLE_CREATE);
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion55", ex);
            }
        }
    }

    /**
     * Adds sourcePath and syncPending to feeditem, then sets sourcePath on every existing row to
     * the media path from VocUtils.getMediaPath(mContext).
     */
    private void toDbVersion62(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_CONTENT_MIGRATION) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_SOURCE_PATH + " TEXT DEFAULT ''");
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_SYNC_PENDING + " INTEGER DEFAULT 0");
                // The path is passed as a bound argument rather than concatenated, so characters
                // such as quotes in the path need no escaping. There is no WHERE clause, so every
                // row gets the same value.
                database.execSQL("update " + TABLE_FEEDITEM + " set " + COLUMN_SOURCE_PATH + " = ?",
                        new Object[]{VocUtils.getMediaPath(mContext)});
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion62", ex);
            }
        }
    }

    /**
     * Adds the connectiontype column to userevents with default '', matching USER_EVENTS_CREATE.
     */
    private void toDbVersion63(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_ANALYTICS_CONTENT_TYPE) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_USER_EVENTS + " ADD COLUMN " + COLUMN_CONNECTION_TYPE + " TEXT DEFAULT ''");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion63", ex);
            }
        }
    }

    /**
     * Adds four download-tracking columns to feeditem. downloadState and downloadFailureErrorCode
     * default to -1, bytesDownloaded to 0, and markForDownloadTimestamp has no default, so it is
     * NULL. toDbVersion175 discards all four.
     */
    private void toDbVersion64(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_DOWNLOAD_STATUS_COLUMNS) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_DOWNLOAD_STATE + " integer default -1");
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_BYTES_DOWNLOADED + " integer default 0");
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_DOWNLOAD_FAILURE_ERROR_CODE + " integer default "
                        + "-1");
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_MARK_FOR_DOWNLOAD_TIMESTAMP + " integer");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion64", ex);
            }
        }
    }

    /**
     * Creates filegroup for databases older than 65. Its foreign key points at feeditem._id.
     */
    private void toDbVersion65(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_FILEGROUP) {
            try {
                database.execSQL(FILEGROUP_CREATE);
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion65", ex);
            }
        }
    }

    /**
     * Adds downloadCompletionTimestamp to feeditem, with no default, so existing rows get NULL.
     */
    private void toDbVersion66(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_DOWNLOAD_COMPLETION_TIMESTAMP_COLUMN) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_DOWNLOAD_COMPLETION_TIMESTAMP + " integer");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion66", ex);
            }
        }
    }

    /**
     * Adds accessts to feeditem. toDbVersion175 copies this column, so an old database needs this
     * step before that one.
     */
    private void toDbVersion75(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_UNIVERSAL_CACHE) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_ACCESS_TS + " integer");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion75", ex);
            }
        }
    }

    /**
     * Adds drmfile to feeditem with default ''. The column is not carried over by the rebuild in
     * step 175.
     */
    private void toDbVersion80(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_DRM_FILE) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_DRM_FILE + " text default ''");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion80", ex);
            }
        }
    }

    /**
     * Sets resourceready to 0 on every feed whose stored response headers contain "set-cookie".
     * SQLite LIKE ignores ASCII case by default, so a header written "Set-Cookie" matches too.
     */
    private void toDbVersion81(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_COOKIE_MANAGER_UPGRADE) {
            try {
                //for all assets whose response header contains set-cookie
                //set the resourceready to 0
                database.execSQL("update " + TABLE_FEEDITEM + " set " + COLUMN_RESOURCEREADY + " = 0 where " + COLUMN_RESP_HEADERS + " like '%set-cookie%'");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion81", ex);
            }
        }
    }

    /**
     * Adds serverprofile to httpstats with default '', the same as HTTP_STATS_CREATE.
     */
    private void toDbVersion85(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_TCP_OPTIMIZATIONS) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_HTTP_STATS + " ADD COLUMN " + COLUMN_SERVER_PROFILE + " text default ''");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion85", ex);
            }
        }
    }

    /**
     * Adds maxdurationtocache to feeditem with default 0.
     */
    private void toDbVersion90(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_MAX_CACHE_DURATION) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_MAX_CACHE_DURATION + " integer default 0");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion90", ex);
            }
        }
    }

    /**
     * Adds storagePreference to feeditem, with the default built by string concatenation.
     * toDbVersion175 later drops the column.
     */
    private void toDbVersion95(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_VERSION_SDCARD_UPGRADE) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_STORAGE_PREFERENCE + " TEXT DEFAULT " + "PCD_DEFAULT");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion95", ex);
            }
        }
    }

    /**
     * Adds downloadInitiatedTimestamp to feeditem with default 0.
     */
    private void toDbVersion96(SQLiteDatabase database, int oldVersion) {
        if (oldVersion < DB_DOWNLOAD_INITIATED_TIMESTAMP) {
            try {
                database.execSQL("ALTER TABLE " + TABLE_FEEDITEM + " ADD COLUMN " + COLUMN_DOWNLOAD_INITIATED_TIMESTAMP + " INTEGER DEFAULT 0");
            } catch (Exception ex) {
                Logger.e("AkaSdkLogger-map", "AnaDatabaseSchema: toDbVersion96", ex);
            }
        }
    }

    /**
     * Called by the framework only when the database file has no schema version yet. It builds the
     * current schema directly and runs none of the upgrade steps.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        // Requests foreign-key enforcement before the tables are created. None of the seven tables
        // created here declares a foreign key.
        database.execSQL("PRAGMA foreign_keys=ON");
        database.execSQL(FEEDITEM_CREATE);
        database.execSQL(HTTP_STATS_CREATE);
        database.execSQL(SESSION_STATS_CREATE);
        database.execSQL(USER_EVENTS_CREATE);
        database.execSQL(EVENT_LOG_CREATE);
        database.execSQL(SEGMENT_TABLE_CREATE);
        database.execSQL(DELETED_FEED_TABLE_CREATE);
    }

    /**
     * Leaves the schema untouched when the stored version is higher than 175, so the tables stay
     * as the newer version left them.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db,
                            int oldVersion, int newVersion) {
        // do nothing
    }

    /**
     * Logs the version change, then either replays the migration chain or resets the schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion,
                          int newVersion) {
        Logger.d("AkaSdkLogger-map", AnaDatabaseSchema.class.getName()
                + ": Upgrading database from version " + oldVersion + " to "
                + newVersion);
        // Each step tests only oldVersion, not newVersion. From version 140, for example, steps
        // 141, 146, 150, 155, 160, 165, 170 and 175 run, and every step with a threshold of 140 or
        // lower is skipped. New steps must be appended in ascending threshold order after
        // toDbVersion175's position is reconsidered, since it reads earlier columns.
        if (newVersion > oldVersion) {
            toDbVersion55(database, oldVersion);
            toDbVersion62(database, oldVersion);
            toDbVersion63(database, oldVersion);
            toDbVersion64(database, oldVersion);
            toDbVersion65(database, oldVersion);
            toDbVersion66(database, oldVersion);
            toDbVersion75(database, oldVersion);
            toDbVersion80(database, oldVersion);
            toDbVersion81(database, oldVersion);
            toDbVersion85(database, oldVersion);
            toDbVersion90(database, oldVersion);
            toDbVersion95(database, oldVersion);
            toDbVersion96(database, oldVersion);
            toDbVersion100(database, oldVersion);
            toDbVersion105(database, oldVersion);
            toDbVersion110(database, oldVersion);
            toDbVersion115(database, oldVersion);
            toDbVersion116(database, oldVersion);
            toDbVersion117(database, oldVersion);
            toDbVersion118(database, oldVersion);
            toDbVersion119(database, oldVersion);
            toDbVersion125(database, oldVersion);
            toDbVersion126(database, oldVersion);
            toDbVersion127(database, oldVersion);
            toDbVersion128(database, oldVersion);
            toDbVersion130(database, oldVersion);
            toDbVersion135(database, oldVersion);
            toDbVersion140(database, oldVersion);
            toDbVersion141(database, oldVersion);
            toDbVersion146(database, oldVersion);
            toDbVersion150(database, oldVersion);
            toDbVersion155(database, oldVersion);
            toDbVersion160(database, oldVersion);
            toDbVersion165(database, oldVersion);
            toDbVersion170(database, oldVersion);
            // Must stay after toDbVersion141 and toDbVersion170, which add the segment and
            // mustRevalidate columns that its copy selects.
            toDbVersion175(database, oldVersion);

        } else {
            // Reached when newVersion is not above oldVersion. Every known table is dropped with
            // all its data and the current schema is rebuilt through onCreate.
            dropAllTables(database);
            onCreate(database);
        }

    }
}
