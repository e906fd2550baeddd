/*
 * Implements draft storage by hand over a RoomDatabase. Each write compiles a statement, binds its
 * values, runs it in its own transaction and closes it. Each read runs a SimpleSQLiteQuery and
 * maps the rows through toEntity. insertEntity and toEntity must agree on the column names, and
 * the three JSON columns pass through the shared Converters in both directions. Only getCount
 * suspends and moves itself to Dispatchers.IO; the other methods run on the caller's thread.
 */
package app.drafts.storage

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.drafts.local.storage.Converters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The draft database's data access ([EmptyMarker]) on the table draft_table_v3; the list and map
 * columns are stored as JSON text through [Converters].
 */
class RvItemData(private val database: RoomDatabase) : EmptyMarker {

    /**
     * A single instance is reused for every row, both on write and on read.
     */
    private val converters = Converters()

    override fun insertEntity(draftEntity: DraftEntity): Long {
        // With INSERT OR REPLACE, a row that clashes with an existing key or unique constraint is
        // replaced instead of the insert failing. The placeholder order must match the bind
        // indexes below.
        val statement = database.compileStatement(
            "INSERT OR REPLACE INTO `draft_table_v3` (`ID`,`REV_ID`,`TIMESTAMP`,`NAME`,`REVIEW_UUID`,`TEXT`,`RATING`,`LOCALITY`,`COLOR`,`RESTAURANT_CITY_ID`,`SELECTED_PHOTO`,`REVIEW_USER_TAGS`,`WITH_USER_TAGS`,`RES_THUMB_URL`,`AUTHOR_ID`,`REVIEW_TAGS`,`REVIEW_TYPES`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        )
        draftEntity.run {
            statement.bindLong(1, resid)
            statement.bindLong(2, revId.toLong())
            statement.bindLong(3, timestamp)
            statement.bindText(4, name)
            statement.bindText(5, reviewUniqueKey)
            statement.bindText(6, text)
            // The float rating is bound as a double and read back with getFloat in toEntity.
            statement.bindDouble(7, rating.toDouble())
            statement.bindText(8, locality)
            statement.bindText(9, ratingColor)
            statement.bindLong(10, restaurantCityId.toLong())
            // The converters return null for a null list or map, and bindText then writes SQL
            // NULL.
            statement.bindText(11, converters.fromSelectedPhotos(selectedPhotos))
            statement.bindText(12, converters.fromIntStringMap(tagReviewMap))
            statement.bindText(13, converters.fromIntStringMap(tagWithUserMap))
            statement.bindText(14, resThumbUrl)
            statement.bindLong(15, authorId.toLong())
            statement.bindText(16, converters.fromReviewTagMap(reviewTags))
            // Bound with bindString directly rather than bindText. On read, a NULL REVIEW_TYPES
            // becomes an empty string.
            statement.bindString(17, experience)
        }
        // Binding happens before the transaction starts. The finally block ends the transaction
        // and closes the statement even if the insert throws. Without setTransactionSuccessful,
        // the insert is rolled back.
        database.beginTransaction()
        try {
            // executeInsert returns the new row id, or -1 if no row was inserted.
            val rowId = statement.executeInsert()
            database.setTransactionSuccessful()
            return rowId
        } finally {
            database.endTransaction()
            statement.close()
        }
    }

    /**
     * ID, author and review type must all match. Example: getById(12, 7, type) reads only the row
     * with ID 12 by author 7 of that type, and firstOrNull gives null when no row fits.
     */
    override fun getById(id: Int, userId: Int, experience: String): DraftEntity? =
        readDrafts(
            "SELECT * FROM draft_table_v3 WHERE ID = ? AND AUTHOR_ID = ? AND REVIEW_TYPES = ?",
            arrayOf(id, userId, experience)
        ).firstOrNull()

    /**
     * Returns the number of rows deleted, which is 0 when nothing matched.
     */
    override fun deleteDraftById(id: Int, userId: Int, experience: String): Int =
        update("DELETE FROM draft_table_v3 WHERE ID = ? AND AUTHOR_ID = ? AND REVIEW_TYPES = ?") {
            it.bindLong(1, id.toLong())
            it.bindLong(2, userId.toLong())
            it.bindString(3, experience)
        }

    /**
     * Newest first across every author, since there is no AUTHOR_ID filter. A limit of 20 returns
     * at most the 20 latest rows.
     */
    override fun getAllNewDrafts(limit: Int): List<DraftEntity> =
        readDrafts("SELECT * FROM draft_table_v3 ORDER BY TIMESTAMP DESC LIMIT ?", arrayOf(limit))

    /**
     * Deletes all drafts of that author and returns how many were removed.
     */
    override fun clearDrafts(userId: Int): Int =
        update("DELETE FROM draft_table_v3 WHERE AUTHOR_ID = ?") { it.bindLong(1, userId.toLong()) }

    /**
     * COUNT(*) yields one row, and the 0 fallback covers a cursor with no first row.
     */
    override suspend fun getCount(userId: Int): Int = withContext(Dispatchers.IO) {
        database.query(SimpleSQLiteQuery("SELECT COUNT(*) FROM draft_table_v3 WHERE AUTHOR_ID = ?", arrayOf<Any?>(userId)))
            .use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }
    }

    /**
     * Shared by the deletes. The lambda fills the placeholders before the transaction begins, and
     * the statement is closed in finally even if the update throws.
     */
    private fun update(sql: String, bind: (SupportSQLiteStatement) -> Unit): Int {
        val statement = database.compileStatement(sql)
        bind(statement)
        database.beginTransaction()
        try {
            val rows = statement.executeUpdateDelete()
            database.setTransactionSuccessful()
            return rows
        } finally {
            database.endTransaction()
            statement.close()
        }
    }

    /**
     * SimpleSQLiteQuery binds each argument by its type. use closes the cursor even if mapping
     * throws.
     */
    private fun readDrafts(sql: String, args: Array<Any?>): List<DraftEntity> =
        database.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            val drafts = ArrayList<DraftEntity>(cursor.count)
            // moveToNext starts before the first row and visits each row once, so an empty result
            // gives an empty list.
            while (cursor.moveToNext()) {
                drafts.add(toEntity(cursor))
            }
            drafts
        }

    private fun toEntity(cursor: Cursor): DraftEntity {
        // Looks columns up by name, so the column order of SELECT * doesn't matter, and
        // getColumnIndexOrThrow throws on a missing column. A NULL cell becomes Kotlin null.
        fun text(column: String): String? = cursor.getColumnIndexOrThrow(column).let {
            if (cursor.isNull(it)) null else cursor.getString(it)
        }
        // Mirrors insertEntity column by column, with the JSON columns decoded by the converters.
        // Null text there gives null collections.
        return DraftEntity(
            resid = cursor.getLong(cursor.getColumnIndexOrThrow("ID")),
            revId = cursor.getInt(cursor.getColumnIndexOrThrow("REV_ID")),
            timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("TIMESTAMP")),
            name = text("NAME"),
            reviewUniqueKey = text("REVIEW_UUID"),
            text = text("TEXT"),
            rating = cursor.getFloat(cursor.getColumnIndexOrThrow("RATING")),
            locality = text("LOCALITY"),
            ratingColor = text("COLOR"),
            restaurantCityId = cursor.getInt(cursor.getColumnIndexOrThrow("RESTAURANT_CITY_ID")),
            selectedPhotos = converters.toSelectedPhotos(text("SELECTED_PHOTO")),
            tagReviewMap = converters.toIntStringMap(text("REVIEW_USER_TAGS")),
            tagWithUserMap = converters.toIntStringMap(text("WITH_USER_TAGS")),
            resThumbUrl = text("RES_THUMB_URL"),
            authorId = cursor.getInt(cursor.getColumnIndexOrThrow("AUTHOR_ID")),
            reviewTags = converters.toReviewTagMap(text("REVIEW_TAGS")),
            experience = text("REVIEW_TYPES") ?: ""
        )
    }

    /**
     * Writes SQL NULL for null text instead of passing null to bindString.
     */
    private fun SupportSQLiteStatement.bindText(index: Int, value: String?) {
        if (value == null) bindNull(index) else bindString(index, value)
    }
}
