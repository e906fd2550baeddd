package app.drafts.storage

/**
 * The review draft store (table draft_table_v3): drafts are keyed by restaurant id and
 * experience, and belong to the user who wrote them (AUTHOR_ID).
 */
interface EmptyMarker {
    /** Adds the draft, replacing one with the same id and experience; returns its row id. */
    fun insertEntity(draftEntity: DraftEntity): Long

    /** The user's draft for that restaurant id and experience, or null. */
    fun getById(id: Int, userId: Int, experience: String): DraftEntity?

    /** Deletes the user's draft for that restaurant id and experience; returns the rows deleted. */
    fun deleteDraftById(id: Int, userId: Int, experience: String): Int

    /** At most [limit] drafts, newest first. */
    fun getAllNewDrafts(limit: Int): List<DraftEntity>

    /** Deletes all of the user's drafts; returns the rows deleted. */
    fun clearDrafts(userId: Int): Int

    /** The number of the user's drafts. */
    suspend fun getCount(userId: Int): Int
}
