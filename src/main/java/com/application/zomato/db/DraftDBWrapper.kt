/*
 * Builds the draft database when constructed and runs draft reads and writes on AsyncTask
 * background threads. A write copies a Draft model into a DraftEntity, stamps it with the author
 * id, and passes the insert result to a callback. A read blocks the caller up to a timeout, then
 * maps the entity back with toDraft. Any failure or missing row yields an empty Draft.
 */
package com.application.zomato.db

import android.content.Context
import android.os.AsyncTask
import androidx.room.Room
import app.drafts.storage.DraftEntity
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.garsario.model.Draft
import java.util.concurrent.TimeUnit

class DraftDBWrapper(context: Context) {

    /**
     * This is how long getDraft waits, in milliseconds, for its background read.
     */
    val timeoutMillis = 4000L

    /**
     * The build runs while holding the lock on the DraftDB companion object, and each wrapper
     * instance builds its own handle to the database file named draft_db.
     */
    var database: DraftDB = synchronized(DraftDB) {
        return@synchronized Room.databaseBuilder(context, DraftDB::class.java, "draft_db")
            .build()
    }

    /**
     * Runs task in doInBackground and hands its result to onSuccess in onPostExecute, which
     * AsyncTask calls on the main thread.
     */
    class BackgroundTask<T>(val task: () -> T,
                            val onSuccess: (T) -> Unit) : AsyncTask<Unit, Unit, T>() {
        override fun doInBackground(vararg params: Unit): T? = task()

        override fun onPostExecute(result: T) {
            onSuccess(result)
        }
    }

    fun addOrUpdate(
            modelDraft: Draft,
            userId: Int,
            onSuccess: (result: Long) -> Unit = {}
    ) {
        val task: BackgroundTask<Long> = BackgroundTask(id@ {
            val draftEntity = DraftEntity(
                    modelDraft.resid,
                    modelDraft.revId,
                    modelDraft.timestamp,
                    modelDraft.name,
                    modelDraft.reviewUniqueKey,
                    modelDraft.text,
                    modelDraft.rating,
                    modelDraft.locality,
                    modelDraft.ratingColor,
                    modelDraft.restaurantCityId,
                    modelDraft.selectedPhotos,
                    modelDraft.tagReviewMap,
                    modelDraft.tagWithUserMap,
                    modelDraft.resThumbUrl,
                    reviewTags = modelDraft.reviewTags,
                    experience = modelDraft.experience
            )
            // Ties the row to userId, the same id that getDraft and the clear and delete closures
            // pass to the DAO.
            draftEntity.authorId = userId
            return@id database.draftDao().insertEntity(draftEntity)
        }, onSuccess)
        // Returns at once; onSuccess runs later with insertEntity's Long result.
        task.execute()
    }

    // Blocks the caller until the background read finishes or the timeout passes;
    // any failure yields an empty draft.
    fun getDraft(id: Int, userId: Int, experience: String): Draft {
        return try {
            // The timed get blocks this thread, so a timeout, an interruption or a failure inside
            // the task all land in the catch below.
            BackgroundTask({ toDraft(database.draftDao().getById(id, userId, experience)) }, {})
                    .execute()[timeoutMillis, TimeUnit.MILLISECONDS] ?: Draft()
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            Draft()
        }
    }

    // A missing entity maps to an empty draft.
    fun toDraft(draftEntity: DraftEntity?): Draft {
        val draft = Draft()
        if (draftEntity != null) {
            draft.resid = draftEntity.resid
            draft.revId = draftEntity.revId
            draft.timestamp = draftEntity.timestamp
            draft.name = draftEntity.name
            draft.reviewUniqueKey = draftEntity.reviewUniqueKey
            draft.text = draftEntity.text
            draft.rating = draftEntity.rating
            draft.locality = draftEntity.locality
            draft.ratingColor = draftEntity.ratingColor
            draft.restaurantCityId = draftEntity.restaurantCityId
            draft.selectedPhotos = draftEntity.selectedPhotos
            draft.tagReviewMap = draftEntity.tagReviewMap
            draft.tagWithUserMap = draftEntity.tagWithUserMap
            draft.resThumbUrl = draftEntity.resThumbUrl
            draft.reviewTags = draftEntity.reviewTags
            draft.experience = draftEntity.experience
        }
        return draft
    }

}
