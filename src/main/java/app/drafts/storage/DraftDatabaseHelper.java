/*
 * Keeps the on-device table of review drafts, creating it at schema version 12 and stepping older
 * databases forward through a fall-through chain of column additions, table rebuilds and a final
 * copy into a keyed table. The upgrade steps share addColumn, rebuildTable and the two fill
 * helpers, and every path that does not throw ends by reporting the outcome through
 * logMigrationEvent. onCreate and onUpgrade lock on the string literal "SemaphoreLock", the same
 * monitor DraftMigration holds while reading drafts, so schema changes and that read never
 * overlap.
 */
package app.drafts.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import app.base.commons.helpers.io.ObjectSerializer;
import app.cache2.AppPreferences;
import app.util2.CommonHelpers;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;

import com.zomato.commons.logging.ZCrashLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@Deprecated
public class DraftDatabaseHelper extends SQLiteOpenHelper {
    /**
     * The database file and its table share the name REVIEW_DRAFT_TABLE. At version 12,
     * SQLiteOpenHelper calls onCreate for a new file and onUpgrade when the stored version is
     * lower.
     */
    public DraftDatabaseHelper(Context context) {
        super(context, "REVIEW_DRAFT_TABLE", (SQLiteDatabase.CursorFactory) null, 12);
    }

    /**
     * The column name and type are spliced into the SQL unquoted, so callers pass fixed
     * identifiers. The statement throws if the column already exists, which is why the
     * recreated-table path skips the later add steps.
     */
    public final void addColumn(SQLiteDatabase database, String columnName, String columnType) {
        database.execSQL("ALTER TABLE REVIEW_DRAFT_TABLE ADD COLUMN " + columnName + " " + columnType);
    }

    /**
     * Adds REVIEW_TAGS and sets it in every existing row to a serialized empty map, so readers
     * that deserialize the blob get an empty map. If serialization fails, the column is filled
     * with null instead.
     */
    public final void fillReviewTags(SQLiteDatabase database) {
        byte[] reviewTags;
        try {
            reviewTags = ObjectSerializer.serialize(new HashMap<>());
        } catch (IOException e) {
            ZCrashLogger.logException(e);
            reviewTags = null;
        }
        addColumn(database, "REVIEW_TAGS", "BLOB");
        ContentValues contentValues = new ContentValues();
        contentValues.put("REVIEW_TAGS", reviewTags);
        // An empty where clause makes update touch every row in the table.
        database.update("REVIEW_DRAFT_TABLE", contentValues, "", (String[]) null);
    }

    /**
     * Attributes every existing draft to the current user, so the AUTHOR_ID=? filter in
     * DraftMigration finds them. The id is written as text, and SQLite's INTEGER affinity stores a
     * numeric string such as "42" as the integer 42.
     */
    public final void fillAuthorId(SQLiteDatabase database) {
        String authorId = String.valueOf(AppPreferences.getUid2());
        addColumn(database, "AUTHOR_ID", "INTEGER");
        ContentValues contentValues = new ContentValues();
        contentValues.put("AUTHOR_ID", authorId);
        database.update("REVIEW_DRAFT_TABLE", contentValues, "", (String[]) null);
    }

    // Recreates the table from the given schema and copies over every column except the dropped ones.
    public final void rebuildTable(SQLiteDatabase database, String createTableSql, String tableName, String[] droppedColumns) {
        try {
            ArrayList arrayList = new ArrayList();
            Cursor cursor = database.rawQuery("pragma table_info(" + tableName + ");", (String[]) null);
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(cursor.getColumnIndex("name")));
            }
            cursor.close();
            arrayList.removeAll(Arrays.asList(droppedColumns));
            String join = TextUtils.join(",", arrayList);
            // The old table is renamed first so the create statement can reuse the name. The copy
            // names only the surviving columns, so dropped ones stay behind in the _old table that
            // is then removed.
            database.execSQL("ALTER TABLE " + tableName + " RENAME TO " + tableName + "_old;");
            database.execSQL(createTableSql);
            database.execSQL("INSERT INTO " + tableName + "(" + join + ") SELECT " + join + " FROM " + tableName + "_old;");
            database.execSQL("DROP TABLE " + tableName + "_old;");
        } catch (Throwable th) {
            ZCrashLogger.logException(th);
        }
    }

    /**
     * Sends one analytics event. The old and new versions go through CommonHelpers.concatIntPrefix
     * into variable1 and variable2, and the detail text goes into variable3.
     */
    public void logMigrationEvent(String eventName, int oldVersion, int newVersion, String detail) {
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.eventName = eventName;
        builder.variable1 = CommonHelpers.concatIntPrefix(oldVersion, "");
        builder.variable2 = CommonHelpers.concatIntPrefix(newVersion, "");
        builder.variable3 = detail;
        AnalyticsTracker.track(builder.build(), "");
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Java interns string literals, so this lock, the one in onUpgrade and the one in
        // DraftMigration all share one object.
        synchronized ("SemaphoreLock") {
            database.execSQL("CREATE TABLE REVIEW_DRAFT_TABLE (ReviewDraftResID INTEGER, ReviewDraftRevID INTEGER, ReviewDraftTimestamp INTEGER, ReviewDraftName TEXT, ReviewUUID TEXT, ReviewDraftText TEXT, ReviewDraftRating REAL, ReviewDraftLocality TEXT, ReviewDraftRatingColor TEXT, RestaurantCityId INTEGER, ReviewDraftSelectedPhotos BLOB, ReviewDraftUserTags BLOB, ReviewDraftWithUserTags BLOB, RES_THUMB_URL TEXT, AUTHOR_ID INTEGER, REVIEW_TAGS BLOB, REVIEW_TYPE TEXT);");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // The monitor is reentrant. An upgrade triggered by getReadableDatabase inside
        // DraftMigration's locked block runs on the same thread without blocking.
        synchronized ("SemaphoreLock") {
            // Set once the table is rebuilt with the full current schema; it makes cases 9 to 11
            // skip, since that table already has AUTHOR_ID, REVIEW_TAGS and REVIEW_TYPE. Case 11
            // also sets it after its own copy, so the logged detail is TABLE_DROPPED on both paths
            // that replace the table.
            boolean tableRecreated = false;
            try {
                // Cases fall through so every step after the old version runs.
                switch (oldVersion) {
                    // Example: oldVersion 9 runs fillAuthorId, fillReviewTags and the keyed copy;
                    // oldVersion 11 runs only the copy. Version 12 or any unlisted value hits
                    // default, and only the event is logged.
                    case 1:
                    case 2:
                        addColumn(database, "ReviewUUID", "TEXT");
                    case 3:
                        addColumn(database, "ThumbIdHashmap", "BLOB");
                    case 4:
                        // Version 4 rebuilds the table without the columns added by later cases
                        // (RestaurantCityId, RES_THUMB_URL, AUTHOR_ID, REVIEW_TAGS), so those
                        // steps add them in turn.
                        rebuildTable(database, "CREATE TABLE REVIEW_DRAFT_TABLE (ReviewDraftResID INTEGER, ReviewDraftRevID INTEGER, ReviewDraftTimestamp INTEGER, ReviewDraftName TEXT, ReviewUUID TEXT, ReviewDraftText TEXT, ReviewDraftRating REAL, ReviewDraftLocality TEXT, ReviewDraftRatingColor TEXT, ReviewDraftSelectedPhotos BLOB, ReviewDraftUserTags BLOB, ReviewDraftWithUserTags BLOB);", "REVIEW_DRAFT_TABLE", new String[]{"ThumbIdHashmap", "InstagramJson", "ReviewDraftImagePaths"});
                    case 5:
                        addColumn(database, "RestaurantCityId", "INTEGER");
                    case 6:
                        addColumn(database, "RES_THUMB_URL", "TEXT");
                    case 7:
                    case 8: {
                        // A query with no projection selects every column, so getColumnNames gives
                        // the current schema without reading rows.
                        Cursor query = database.query("REVIEW_DRAFT_TABLE", (String[]) null, (String) null, (String[]) null, (String) null, (String) null, (String) null);
                        if (query != null) {
                            String[] columnNames = query.getColumnNames();
                            query.close();
                            androidx.collection.ArraySet<String> columnSet = new androidx.collection.ArraySet<>(Arrays.asList(columnNames));
                            // An unexpected schema is dropped and recreated empty.
                            if (columnSet.indexOf("ReviewUUID") < 0
                                    || columnSet.indexOf("ThumbIdHashmap") >= 0
                                    || columnSet.indexOf("RestaurantCityId") < 0
                                    || columnSet.indexOf("RES_THUMB_URL") < 0) {
                                database.execSQL("DROP TABLE IF EXISTS REVIEW_DRAFT_TABLE");
                                database.execSQL("CREATE TABLE REVIEW_DRAFT_TABLE (ReviewDraftResID INTEGER, ReviewDraftRevID INTEGER, ReviewDraftTimestamp INTEGER, ReviewDraftName TEXT, ReviewUUID TEXT, ReviewDraftText TEXT, ReviewDraftRating REAL, ReviewDraftLocality TEXT, ReviewDraftRatingColor TEXT, RestaurantCityId INTEGER, ReviewDraftSelectedPhotos BLOB, ReviewDraftUserTags BLOB, ReviewDraftWithUserTags BLOB, RES_THUMB_URL TEXT, AUTHOR_ID INTEGER, REVIEW_TAGS BLOB, REVIEW_TYPE TEXT);");
                                tableRecreated = true;
                            }
                        }
                    }
                    case 9:
                        if (!tableRecreated) {
                            fillAuthorId(database);
                        }
                    case 10:
                        if (!tableRecreated) {
                            fillReviewTags(database);
                        }
                    case 11:
                        if (!tableRecreated) {
                            // Copies into a new table keyed on (ReviewDraftResID, REVIEW_TYPE).
                            // The insert and select lists name the same columns in the same order,
                            // so each value lands in its own column. REVIEW_TYPE is left out of
                            // the copy and then set to 'dining' for every row before the new table
                            // takes the old name.
                            database.execSQL("CREATE TABLE REVIEW_DRAFT_TABLE_V2 (ReviewDraftResID INTEGER, ReviewDraftRevID INTEGER, ReviewDraftTimestamp INTEGER, ReviewDraftName TEXT, ReviewUUID TEXT, ReviewDraftText TEXT, ReviewDraftRating REAL, ReviewDraftLocality TEXT, ReviewDraftRatingColor TEXT, RestaurantCityId INTEGER, ReviewDraftSelectedPhotos BLOB, ReviewDraftUserTags BLOB, ReviewDraftWithUserTags BLOB, RES_THUMB_URL TEXT, AUTHOR_ID INTEGER, REVIEW_TAGS BLOB, REVIEW_TYPE TEXT,   PRIMARY KEY ( ReviewDraftResID, REVIEW_TYPE));");
                            database.execSQL("INSERT INTO REVIEW_DRAFT_TABLE_V2(ReviewDraftResID,ReviewDraftRevID,ReviewDraftTimestamp,ReviewDraftName,ReviewUUID,ReviewDraftLocality,ReviewDraftRating,ReviewDraftText,ReviewDraftRatingColor,RestaurantCityId,ReviewDraftSelectedPhotos,ReviewDraftUserTags,ReviewDraftWithUserTags,RES_THUMB_URL,AUTHOR_ID,REVIEW_TAGS) SELECT ReviewDraftResID,ReviewDraftRevID,ReviewDraftTimestamp,ReviewDraftName,ReviewUUID,ReviewDraftLocality,ReviewDraftRating,ReviewDraftText,ReviewDraftRatingColor,RestaurantCityId,ReviewDraftSelectedPhotos,ReviewDraftUserTags,ReviewDraftWithUserTags,RES_THUMB_URL,AUTHOR_ID,REVIEW_TAGS FROM REVIEW_DRAFT_TABLE");
                            database.execSQL("UPDATE REVIEW_DRAFT_TABLE_V2 SET REVIEW_TYPE = 'dining'");
                            database.execSQL("DROP TABLE IF EXISTS REVIEW_DRAFT_TABLE");
                            database.execSQL("ALTER TABLE REVIEW_DRAFT_TABLE_V2 RENAME TO REVIEW_DRAFT_TABLE");
                            tableRecreated = true;
                        }
                        break;
                    default:
                        break;
                }
                // Reached on every path that does not throw, including versions that match no
                // case.
                logMigrationEvent("DRAFT_MIGRATION_EVENT", oldVersion, newVersion, tableRecreated ? "TABLE_DROPPED" : "");
            } catch (Exception e) {
                ZCrashLogger.logException(e);
                logMigrationEvent("DRAFT_MIGRATION_EXCEPTION", oldVersion, newVersion, e.getMessage());
            }
        }
    }
}
