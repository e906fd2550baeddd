/*
 * Moves review drafts once from the older SQLite database into the store behind DraftDBWrapper.
 * initialize must run first: it sets the static helper that the task reads, points Prefs at the
 * application_settings preferences, and starts a DraftMigrationTask only while
 * is_review_db_present is true, which is the default when unset. The task reads the current user's
 * drafts on a background thread under the same lock the helper's schema code uses, and writes each
 * one through the wrapper. On success it deletes the old database file and clears the flag, so
 * later calls skip the work.
 */
package app.drafts.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import app.utils.Prefs;
import app.cache2.AppPreferences;
import app.base.commons.helpers.io.ObjectSerializer;
import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;

import com.application.zomato.db.DraftDBWrapper;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.garsario.model.Draft;

import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
public class DraftMigration {
    /**
     * Shared with DraftMigrationTask, which opens the old database through it; it stays null until
     * initialize runs.
     */
    public static DraftDatabaseHelper helper = null;

    public static void initialize(Context context) {
        helper = new DraftDatabaseHelper(context);
        int userId = AppPreferences.getUid2();
        // Mode 0 is MODE_PRIVATE. Prefs.getBoolean and putBoolean below work against this
        // instance, so it is set before either is used.
        Prefs.prefs = context.getSharedPreferences("application_settings", 0);
        DraftDBWrapper draftDBWrapper = new DraftDBWrapper(context);
        if (Prefs.getBoolean("is_review_db_present", true)) {
            // The DraftStore doubles as the listener, and onPostExecute casts the listener back to
            // DraftStore to reach its context.
            new DraftMigrationTask(userId, draftDBWrapper, new DraftStore(context)).execute(new Void[0]);
        }
    }

    public static class DraftMigrationTask extends AsyncTask<Void, Void, Void> {
        public static final int DEFAULT_FLAG = 0;
        public DraftMigrationListener listener;
        public DraftDBWrapper mDatabaseWrapper;
        public int userId;
        /**
         * Set only when the drafts were both read and written. onPostExecute deletes the old
         * database only in that case, so a failed run leaves it for the next initialize.
         */
        private boolean migrated = false;

        public DraftMigrationTask(int userId, DraftDBWrapper draftDBWrapper, DraftMigrationListener draftMigrationListener) {
            this.userId = userId;
            this.mDatabaseWrapper = draftDBWrapper;
            this.listener = draftMigrationListener;
        }

        @Override
        public Void doInBackground(Void... params) {
            SQLiteOpenHelper dbHelper = DraftMigration.helper;
            String authorId = String.valueOf(this.userId);
            Draft[] drafts;
            synchronized ("SemaphoreLock") {
                SQLiteDatabase database = null;
                Cursor cursor = null;
                try {
                    // Opening the database can run DraftDatabaseHelper.onUpgrade first, so the
                    // rows read here are already in the current schema.
                    database = dbHelper.getReadableDatabase();
                    // Selects the user's newest 100 drafts by timestamp. The numeric getters below
                    // rely on column positions in this projection; for example, 12 is
                    // RestaurantCityId and 11 is ReviewUUID.
                    cursor = database.query("REVIEW_DRAFT_TABLE",
                            new String[]{"ReviewDraftName", "ReviewDraftResID", "ReviewDraftTimestamp",
                            "ReviewDraftRating", "ReviewDraftText", "ReviewDraftLocality",
                            "ReviewDraftRatingColor", "ReviewDraftSelectedPhotos", "ReviewDraftRevID",
                            "ReviewDraftUserTags", "ReviewDraftWithUserTags", "ReviewUUID", "RestaurantCityId",
                            "RES_THUMB_URL", "REVIEW_TAGS", "REVIEW_TYPE"}, "AUTHOR_ID=?", new String[]{authorId}, null, null,
                            "ReviewDraftTimestamp DESC ", "100");
                    if (cursor != null) {
                        cursor.moveToFirst();
                    }
                    drafts = new Draft[cursor.getCount()];
                    for (int position = 0; position < cursor.getCount(); position++) {
                        cursor.moveToPosition(position);
                        Draft draft = new Draft(cursor.getString(0), cursor.getLong(1), cursor.getLong(2),
                                cursor.getFloat(3), cursor.getString(4), cursor.getInt(12));
                        draft.setLocality(cursor.getString(5));
                        draft.setRatingColor(cursor.getString(6));
                        draft.setResThumbUrl(cursor.getString(cursor.getColumnIndex("RES_THUMB_URL")));
                        // Each blob is deserialized in its own try, so a corrupt field is logged
                        // and left unset while the draft itself is still migrated.
                        try {
                            draft.setSelectedPhotos((ArrayList) ObjectSerializer.deserialize(cursor.getBlob(7)));
                        } catch (Throwable e) {
                            ZCrashLogger.logException(e);
                        }
                        // Integer.parseInt throws on a null or non-numeric RevID. That jumps to
                        // the outer catch and fails the whole batch, not just this draft.
                        draft.setRevId(Integer.parseInt(cursor.getString(8)));
                        try {
                            draft.setTagReviewMap((HashMap) ObjectSerializer.deserialize(cursor.getBlob(9)));
                        } catch (Throwable e) {
                            ZCrashLogger.logException(e);
                        }
                        try {
                            draft.setTagWithUserMap((HashMap) ObjectSerializer.deserialize(cursor.getBlob(10)));
                        } catch (Throwable e) {
                            ZCrashLogger.logException(e);
                        }
                        try {
                            draft.setReviewTags((HashMap) ObjectSerializer.deserialize(cursor.getBlob(cursor.getColumnIndex("REVIEW_TAGS"))));
                        } catch (Throwable e) {
                            ZCrashLogger.logException(e);
                        }
                        try {
                            draft.setExperience(cursor.getString(cursor.getColumnIndex("REVIEW_TYPE")));
                        } catch (Throwable e) {
                            ZCrashLogger.logException(e);
                        }
                        draft.setReviewUniqueKey(cursor.getString(11));
                        drafts[position] = draft;
                    }
                    // Closing the helper here releases the old database before onPostExecute
                    // deletes its file.
                    cursor.close();
                    database.close();
                    dbHelper.close();
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                    // If the cursor is null its close throws, so the fallback closes the database
                    // separately and the finally block still closes the helper.
                    try {
                        cursor.close();
                        database.close();
                        dbHelper.close();
                    } catch (Exception closeException) {
                        ZCrashLogger.logException(closeException);
                        try {
                            database.close();
                        } catch (Exception databaseCloseException) {
                            ZCrashLogger.logException(databaseCloseException);
                        } finally {
                            dbHelper.close();
                        }
                    }
                    // null marks failure and is distinct from an empty array.
                    drafts = null;
                }
            }
            // Runs outside the lock, and addOrUpdate writes each draft for this user with
            // DraftSource.addBookingResult. Zero drafts still counts as migrated, so an empty old
            // table gets deleted too.
            if (drafts != null) {
                for (Draft draft : drafts) {
                    this.mDatabaseWrapper.addOrUpdate(draft, this.userId, DraftSource.addBookingResult);
                }
                AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
                builder.eventName = "REVIEW_DRAFT_MIGRATION_EVENT";
                builder.variable1 = String.valueOf(drafts.length);
                AnalyticsTracker.track(builder.build(), "");
                this.migrated = true;
            } else {
                ZCrashLogger.logMessage("REVIEW_DRAFT_MIGRATION_EVENT_FAILED");
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (this.migrated) {
                ((DraftStore) this.listener).context.deleteDatabase("REVIEW_DRAFT_TABLE");
                Prefs.putBoolean("is_review_db_present", false);
            }
        }
    }

    /**
     * Declares no methods; its only use is as the listener's type, which onPostExecute requires to
     * be a DraftStore.
     */
    public interface DraftMigrationListener {
    }
}
